/*
 * Walks the download steps and activation steps screens, which share one flow. Three step buttons
 * each open a dialog that reveals its action after a delay, runs a timed job when the action is
 * pressed and marks the step done. The finish button only toasts while steps remain, then starts
 * the next screen, and back starts the previous one. A counting interstitial is injected into the
 * screen's interstitialAd field so each step can check how many ads were shown before its dialog
 * and by its action.
 */
package com.garsario.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    /** The stand-in's interstitial, counting how often the screen shows it. */
    private static class CountedAd extends LevelPlayInterstitialAd {
        /**
         * Counts every call, even those where no ad is ready and the base call returns without
         * showing anything.
         */
        int shown;

        CountedAd() {
            super("test");
        }

        @Override
        public void showAd(Activity activity) {
            shown++;
            super.showAd(activity);
        }
    }

    @Test
    public void downloadStepsLeadToTheActivationScreen() {
        stepsThenFinish(FragmentLayoutDow.class, FragmentLayoutAct.class, FragmentLayoutInf8.class);
    }

    @Test
    public void activationStepsLeadToTheInstallScreen() {
        stepsThenFinish(FragmentLayoutAct.class, FragmentLayoutActi.class, FragmentLayoutDow.class);
    }

    private static void stepsThenFinish(Class<? extends AppCompatActivity> screen, Class<?> next, Class<?> back) {
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        CountedAd ad = new CountedAd();
        // Loading first makes the ad ready, so step 1's action has one to show.
        ad.loadAd();
        // The field is replaced after setup, so the screen uses this counted instance from here
        // on.
        ReflectionHelpers.setField(activity, "interstitialAd", ad);
        View finish = activity.findViewById(R.id.Button3lllalks);
        finish.performClick();
        assertEquals("Active First", ShadowToast.getTextOfLatestToast());

        // Step 1 opens its dialog without an ad; its action shows the ready one.
        step(activity, ad, R.id.Button1kdfskga, 0, 1);
        // Step 2 shows the reloaded ad first, then the action shows the next one.
        step(activity, ad, R.id.Button2dlskjaa, 1, 1);
        ShadowToast.reset();
        finish.performClick();
        assertEquals("Active First", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // With no ad ready, step 3 opens its dialog at once, and the ad it then loads shows on
        // the action.
        ad = new CountedAd();
        ReflectionHelpers.setField(activity, "interstitialAd", ad);
        step(activity, ad, R.id.Button2dlskjaa2, 0, 1);

        finish.performClick();
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new instance is needed because the first one is finishing after it started the next
        // screen.
        AppCompatActivity again = Robolectric.buildActivity(screen).setup().get();
        again.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(back.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** Runs one step through its dialog; the counts are the ads shown before it and by its action. */
    private static void step(AppCompatActivity activity, CountedAd ad, int stepId, int adsBefore, int adsByAction) {
        int shown = ad.shown;
        activity.findViewById(stepId).performClick();
        assertEquals(shown + adsBefore, ad.shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button action = dialog.findViewById(R.id.kdjh38jf);
        View spinner = dialog.findViewById(R.id.kjdjh73ff3);
        assertEquals(View.GONE, action.getVisibility());

        // 2700 ms covers the delay before the action and the policy link appear and the spinner
        // hides.
        ShadowLooper.idleMainLooper(2700, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.prprprpr).getVisibility());

        action.performClick();
        assertEquals(shown + adsBefore + adsByAction, ad.shown);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, action.getVisibility());

        // The action's job needs 3000 ms of looper time. After that the action reads Close, the
        // completed label shows and the step button's background turns to the ibutton color.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals("Close", action.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.yetetcompleted).getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.ibutton),
                ((ColorDrawable) activity.findViewById(stepId).getBackground()).getColor());
        // The second press, now on Close, dismisses the dialog instead of repeating the job.
        action.performClick();
        assertFalse(dialog.isShowing());
    }
}

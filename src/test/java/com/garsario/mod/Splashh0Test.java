/*
 * Covers the age gate at launch: the launcher intent must resolve to this activity, which shows a
 * non-cancelable dialog with a number picker. Pressing Next reveals the progress bar and writes
 * three consent metadata keys to the ad SDK, with values set by whether the chosen age takes the
 * adult path. Three seconds later the activity starts the splash screen and finishes.
 */
package com.garsario.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Splashh0Test {

    /** Starts the launcher activity from the launcher intent, as the system would. */
    private static Splashh0 launch() {
        // The launch intent is resolved from the package manager, so the test also fails if
        // another activity becomes the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garsario.mod");
        assertEquals(Splashh0.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Splashh0.class, launcher).setup().get();
    }

    private static NumberPicker picker(AlertDialog dialog) {
        return dialog.findViewById(R.id.lkalkggfsd);
    }

    /** Presses Next; the dialog delivers the click through the main looper. */
    private static void pressNext(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void adultAgeSetsAdultMetadataAndOpensSplashAfterThreeSeconds() {
        Splashh0 activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        NumberPicker picker = picker(dialog);
        // The picker starts at 19 within 3 to 100, so pressing Next without touching it takes the
        // adult path.
        assertEquals(19, picker.getValue());
        assertEquals(3, picker.getMinValue());
        assertEquals(100, picker.getMaxValue());
        assertEquals(View.GONE, activity.findViewById(R.id.gonzprogressallayoutbar).getVisibility());

        pressNext(dialog);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gonzprogressallayoutbar).getVisibility());
        assertEquals("false", IronSource.getMetaData("is_child_directed"));
        assertEquals("false", IronSource.getMetaData("Vungle_coppa"));
        // This key takes the opposite value to the other two: "true" on the adult path and "false"
        // on the child path, as the second test checks with 17.
        assertEquals("true", IronSource.getMetaData("Mintegral_COPPA"));

        assertFalse(activity.isFinishing());
        // Advancing the looper by 3000 ms runs the delayed start; before that the activity must
        // not be finishing.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splashh.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ageUnderEighteenSetsChildMetadata() {
        launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // 17 takes the child path, and each of the three keys flips from its adult value.
        picker(dialog).setValue(17);
        pressNext(dialog);
        assertEquals("true", IronSource.getMetaData("is_child_directed"));
        assertEquals("true", IronSource.getMetaData("Vungle_coppa"));
        assertEquals("false", IronSource.getMetaData("Mintegral_COPPA"));
    }
}

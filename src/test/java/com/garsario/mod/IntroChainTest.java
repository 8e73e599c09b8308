/*
 * Drives the intro screens' navigation under Robolectric; each move is an action on a freshly
 * built screen, then a check of the next started activity and that the screen is finishing.
 * Continue is walked from the second intro screen through each even-numbered one to the download
 * steps screen, and each started intent is carried into the next screen. Back on every intro
 * screen and continue on the odd ones are checked from a table, and the policy link must open its
 * page.
 */
package com.garsario.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroChainTest {

    /**
     * Builds the given screen class and takes it through create, start and resume with the given
     * launch intent.
     */
    @SuppressWarnings("unchecked")
    private static AppCompatActivity open(Class<?> screen, Intent intent) {
        return Robolectric.buildActivity((Class<AppCompatActivity>) screen, intent).setup().get();
    }

    /** Runs the action, checks that the screen finished and started the expected one. */
    private static Intent move(Activity activity, Runnable action, Class<?> expected) {
        action.run();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return started;
    }

    @Test
    public void continueWalksFromSplashsTargetThroughTheEvenScreensToTheSteps() {
        Intent intent = null;
        Class<?>[] chain = {FragmentLayoutInf2.class, FragmentLayoutInf4.class, FragmentLayoutInf6.class,
                FragmentLayoutInf8.class, FragmentLayoutDow.class};
        // The loop stops one short of the end because each pass opens chain[i] and expects chain[i
        // + 1]. With five entries that makes four moves, and the last one reaches the download
        // steps screen.
        for (int i = 0; i < chain.length - 1; i++) {
            AppCompatActivity screen = open(chain[i], intent);
            intent = move(screen, () -> screen.findViewById(R.id.ButtonCon).performClick(), chain[i + 1]);
        }
    }

    @Test
    public void backAndTheOddScreensContinueGoWhereEachClassSays() {
        // screen, where back goes, where continue goes (the even screens' continue is walked above)
        Class<?>[][] moves = {
                {FragmentLayoutInf1.class, Splashh.class, FragmentLayoutInf2.class},
                {FragmentLayoutInf2.class, Splashh.class, null},
                {FragmentLayoutInf3.class, FragmentLayoutInf2.class, FragmentLayoutInf4.class},
                {FragmentLayoutInf4.class, FragmentLayoutInf2.class, null},
                {FragmentLayoutInf5.class, FragmentLayoutInf4.class, FragmentLayoutInf6.class},
                {FragmentLayoutInf6.class, FragmentLayoutInf4.class, null},
                {FragmentLayoutInf7.class, FragmentLayoutInf6.class, FragmentLayoutInf8.class},
                {FragmentLayoutInf8.class, FragmentLayoutInf6.class, null},
        };
        // A new instance is built for each action because a move leaves the screen finishing. A
        // null third entry skips continue for the even screens.
        for (Class<?>[] move : moves) {
            AppCompatActivity back = open(move[0], null);
            move(back, () -> back.getOnBackPressedDispatcher().onBackPressed(), move[1]);
            if (move[2] != null) {
                AppCompatActivity next = open(move[0], null);
                move(next, () -> next.findViewById(R.id.ButtonCon).performClick(), move[2]);
            }
        }
    }

    @Test
    public void policyLinkOpensItsUrl() {
        AppCompatActivity screen = open(FragmentLayoutInf2.class, null);
        screen.findViewById(R.id.prprprpr).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://policy.example/view/privacy", view.getDataString());
    }
}

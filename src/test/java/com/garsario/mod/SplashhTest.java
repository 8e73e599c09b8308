/*
 * Checks the splash screen's delayed reveal and its link buttons under Robolectric. A progress bar
 * shows until 200 ms pass, then four views appear. Start opens the second intro screen and
 * finishes, and privacy opens a page. Rate opens a market details link and falls back to the web
 * store address when no installed app handles that link.
 */
package com.garsario.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashhTest {

    /** Opens the splash screen as the age gate does and lets its 200 ms reveal run. */
    private static Splashh open() {
        Splashh activity = Robolectric.buildActivity(Splashh.class).setup().get();
        // The buttons stay hidden until the 200 ms delay runs on the main looper, so tests that
        // click them must idle it first.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static Intent clickAndGetStarted(Splashh activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void revealsButtonsAfter200MsAndStartOpensTheIntro() {
        // This test builds the screen without open() so it can check the state before the delay.
        Splashh activity = Robolectric.buildActivity(Splashh.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ProgressBardfksdgj).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Button3lllalks).getVisibility());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.ProgressBardfksdgj).getVisibility());
        for (int id : new int[] {R.id.Button2dlskjaa, R.id.Button3lllalks, R.id.Button4gjklls, R.id.asgwggrg}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        Intent next = clickAndGetStarted(activity, R.id.Button3lllalks);
        assertEquals(FragmentLayoutInf2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyOpensItsUrl() {
        Intent view = clickAndGetStarted(open(), R.id.Button4gjklls);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://sites.example/view/privacy-policy", view.getDataString());
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebStore() {
        Splashh activity = open();
        Intent market = clickAndGetStarted(activity, R.id.Button2dlskjaa);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.garsario.mod", market.getDataString());

        // No store app: only a browser takes web pages.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        // Registers one activity that handles only http view intents. With checkActivities on, the
        // market intent now has no handler and fails, so the screen must retry with the web
        // address, which this activity accepts.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packageManager.addIntentFilterForActivity(browser, web);
        shadowOf(activity.getApplication()).checkActivities(true);

        // The second click on the same button now yields the http fallback instead of the market
        // link.
        Intent store = clickAndGetStarted(activity, R.id.Button2dlskjaa);
        assertEquals("http://play.google.com/store/apps/details?id=com.garsario.mod", store.getDataString());
    }
}

/*
 * Checks that each listed screen reports its resume and pause to the ad SDK, which keeps a record
 * of the last resumed activity. Each screen is built and resumed through Robolectric, then paused.
 * The record must first hold that very instance and then be null.
 */
package com.garsario.mod;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdLifecycleTest {

    @Test
    public void everyScreenTellsTheAdSdkOfResumeAndPause() {
        Class<?>[] screens = {Splashh0.class, Splashh.class, FragmentLayoutInf1.class, FragmentLayoutInf2.class,
                FragmentLayoutInf3.class, FragmentLayoutInf4.class, FragmentLayoutInf5.class,
                FragmentLayoutInf6.class, FragmentLayoutInf7.class, FragmentLayoutInf8.class,
                FragmentLayoutDow.class, FragmentLayoutAct.class, FragmentLayoutActi.class};
        // setup() resumes each new screen, which replaces the recorded activity. Pausing clears
        // the record only when the paused activity is the recorded one, so each pass checks its
        // own instance.
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> controller =
                    Robolectric.buildActivity((Class<Activity>) screen).setup();
            assertSame(controller.get(), IronSource.getResumedActivity());
            controller.pause();
            assertNull(IronSource.getResumedActivity());
        }
    }
}

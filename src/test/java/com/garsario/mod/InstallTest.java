/*
 * Exercises the install screen's two buttons and its back handling under Robolectric. The start
 * button must copy the bundled add-on asset into a folder under the cache directory. It must then
 * fire a view intent for that file through a content URI with read permission granted, and show a
 * toast instead when no activity can handle that intent. The other button opens a web page, and
 * back starts the steps screen and finishes.
 */
package com.garsario.mod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {

    private static FragmentLayoutActi open() {
        return Robolectric.buildActivity(FragmentLayoutActi.class).setup().get();
    }

    private static void pressStart(FragmentLayoutActi activity) {
        activity.findViewById(R.id.ButtonCon).performClick();
        // Idling the main looper runs anything the click posted there before the caller inspects
        // the files and the started intent.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startCopiesTheAddOnAndHandsItOnElseToasts() throws Exception {
        FragmentLayoutActi activity = open();
        byte[] asset;
        try (InputStream in = activity.getAssets().open("modmcpe.mcaddon")) {
            asset = in.readAllBytes();
        }
        File folder = new File(activity.getCacheDir(), "modmcpe");
        // Three presses show that repeated copies leave exactly one file holding the asset's
        // bytes. Press 3 also shows that the folder is recreated after it has been deleted.
        for (int press = 1; press <= 3; press++) {
            if (press == 3) {
                // The system cleared the cache; the files/ copy of the last press is left.
                new File(folder, "modmcpe.mcaddon").delete();
                folder.delete();
            }
            pressStart(activity);
            // Exactly one entry is expected, so a repeat press must neither duplicate nor rename
            // the file.
            assertArrayEquals(new String[] {"modmcpe.mcaddon"}, folder.list());
            assertArrayEquals(asset, Files.readAllBytes(new File(folder, "modmcpe.mcaddon").toPath()));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/mcaddon", view.getType());
            assertTrue(view.getDataString().startsWith("content://com.garsario.mod.provider/"));
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }

        // No app takes the type.
        shadowOf(activity.getApplication()).checkActivities(true);
        pressStart(activity);
        assertEquals("You need to have Minecraft installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherButtonOpensTheDeveloperPageAndBackOpensTheStepsScreen() {
        FragmentLayoutActi activity = open();
        activity.findViewById(R.id.ButtonCon2).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", page.getDataString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(FragmentLayoutAct.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

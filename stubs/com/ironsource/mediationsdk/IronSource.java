// Stand-in for the ad SDK, which no registry here serves: only the members this app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    private static final Map<String, String> metaData = new HashMap<>();
    private static Activity resumed;

    private IronSource() {}

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    /** The value last given to setMetaData for this key, or null. */
    public static String getMetaData(String key) {
        return metaData.get(key);
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    /** The activity last resumed and not paused since, or null. */
    public static Activity getResumedActivity() {
        return resumed;
    }
}

// Stand-in for the ad SDK, which no registry here serves: only the members this app calls.
package com.unity3d.mediation;

import android.content.Context;

public final class LevelPlay {
    private LevelPlay() {}

    /** Answers at once: the stand-in has no network to reach, so init always succeeds. */
    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        listener.onInitSuccess(new LevelPlayConfiguration());
    }
}

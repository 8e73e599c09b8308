// Stand-in for the ad SDK, which no registry here serves: only the members this app calls.
package com.unity3d.mediation.interstitial;

import android.app.Activity;

import com.unity3d.mediation.LevelPlayAdInfo;

/** An ad is ready once loaded; showing it uses it up, and it closes at once. */
public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private LevelPlayInterstitialAdListener listener;
    private boolean ready;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        LevelPlayAdInfo adInfo = new LevelPlayAdInfo();
        if (listener != null) {
            listener.onAdDisplayed(adInfo);
            listener.onAdClosed(adInfo);
        }
    }
}

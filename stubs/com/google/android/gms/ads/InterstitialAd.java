// Stand-in for the Google interstitial ad (an ad service): nothing loads, no listener is called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Always false here, so show is never reached; real ads report true once loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

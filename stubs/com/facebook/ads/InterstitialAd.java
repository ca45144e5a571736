// Stand-in for the Facebook interstitial ad (an ad service): nothing loads, no listener is called.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}

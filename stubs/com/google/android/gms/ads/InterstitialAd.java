// Stand-in for the Google Mobile Ads client: no ad server and no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** A full-screen ad. With no ad server, a blank ad counts as loaded at once. */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Reports loaded at once; the real ad loads asynchronously.
        listener.onAdLoaded();
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown");
    }
}

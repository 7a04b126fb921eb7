// Stand-in for the Google Mobile Ads client: no ad server and no network.
package com.google.android.gms.ads;

/** Told by InterstitialAd how its load ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

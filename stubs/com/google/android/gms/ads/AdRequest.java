// Stand-in for the Google Mobile Ads client: no ad server and no network.
package com.google.android.gms.ads;

/** An ad request; it carries nothing, as FavPage sets nothing on it. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

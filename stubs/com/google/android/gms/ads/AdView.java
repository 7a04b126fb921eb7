// Stand-in for the Google Mobile Ads client: no ad server and no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** A banner's place in a layout; it stays blank. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only logs; the real AdView fetches a banner.
        Log.i("AdView", "banner requested");
    }
}

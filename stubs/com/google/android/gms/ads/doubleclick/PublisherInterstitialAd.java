// Stand-in for Google Mobile Ads' PublisherInterstitialAd: its delegate a_4 loads and shows.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import e.n.b.c.i.a.vl2;

public class PublisherInterstitialAd {
    public final vl2 a_4 = new vl2();

    public PublisherInterstitialAd(Context context) {
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return a_4.loaded;
    }
}

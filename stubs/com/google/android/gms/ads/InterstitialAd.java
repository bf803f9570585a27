// Stand-in for Google Mobile Ads' InterstitialAd: its delegate a_4 loads and shows.
package com.google.android.gms.ads;

import android.content.Context;

import e.n.b.c.i.a.vl2;

public class InterstitialAd {
    public final vl2 a_4 = new vl2();

    public InterstitialAd(Context context) {
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return a_4.loaded;
    }

    public void setAdListener(AdListener listener) {
        a_4.c(listener);
    }

    public void setAdUnitId(String adUnitId) {
        a_4.f = adUnitId;
    }

    public void show() {
        a_4.show();
    }
}

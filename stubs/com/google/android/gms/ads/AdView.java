// Stand-in for Google Mobile Ads' AdView: an AdMob banner; a(request) loads it.
package com.google.android.gms.ads;

import android.content.Context;

import e.n.b.c.a.e_2;
import e.n.b.c.a.f_2;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
    }

    public void a(e_2 request) {
        load();
    }
}

// Stand-in for Google Mobile Ads' AdView: an AdMob banner; loadAd(request) loads it.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        load();
    }
}

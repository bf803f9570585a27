// Stand-in for Google Mobile Ads' AdLoader: loadAd(request) loads a native ad for the builder's unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import e.n.b.c.i.a.y4;
import e.n.b.c.i.a.yj2;

public class AdLoader {
    public final yj2 builder;

    public AdLoader(Context context, yj2 builder) {
        this.builder = builder;
    }

    /** Answers on the main looper: the loaded ad, or both failure forms when MobileAds does not fill. */
    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = builder.adListener.listener;
            if (MobileAds.fill) {
                builder.loadedListener.listener.onUnifiedNativeAdLoaded(new y4(builder.unitId, listener));
            } else {
                listener.onAdFailedToLoad(3);
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
        });
    }
}

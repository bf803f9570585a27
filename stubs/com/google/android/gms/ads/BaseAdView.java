// Stand-in for Google Mobile Ads' BaseAdView: the banner view; its loader l loads the unit, and a loaded banner on screen reports an impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import e.n.b.c.i.a.rl2;

public class BaseAdView extends FrameLayout {
    public final Loader l = new Loader();
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers on the main looper: the unit id shown as the banner, or both failure forms when MobileAds does not fill. */
    void load() {
        handler.post(() -> {
            if (!MobileAds.fill) {
                adListener.onAdFailedToLoad(3);
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
                return;
            }
            TextView text = new TextView(getContext());
            text.setText(adUnitId);
            addView(text);
            loaded = true;
            adListener.onAdLoaded();
            if (isAttachedToWindow()) {
                handler.post(adListener::onAdImpression);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            handler.post(adListener::onAdImpression);
        }
    }

    public class Loader {
        public void j(rl2 request) {
            load();
        }
    }
}

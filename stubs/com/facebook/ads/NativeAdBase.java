// Stand-in for Meta Audience Network's NativeAdBase: posted load (no fill when AudienceNetworkAds.fill is off); assets from the placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

public class NativeAdBase implements Ad {
    final Context context;
    final String placementId;
    NativeAdListener listener;
    boolean loaded;
    boolean invalidated;

    NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * This stub makes no request: it answers on the next main-looper turn from
     * AudienceNetworkAds.fill, while the real SDK fetches an ad over the network.
     */
    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AudienceNetworkAds.fill) {
                    loaded = true;
                    listener.onAdLoaded(NativeAdBase.this);
                } else {
                    listener.onError(NativeAdBase.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void destroy() {
        loaded = false;
        invalidated = true;
    }

    /**
     * Returns the placement id here, as do the other text getters below, where the real SDK
     * returns the loaded ad's own text.
     */
    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return placementId;
    }

    public String getAdSocialContext() {
        return placementId;
    }

    public String getAdCallToAction() {
        return placementId;
    }

    /**
     * Always true in this stub; the real ad reports whether it carries a call to action.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getSponsoredTranslation() {
        return placementId;
    }

    /** Puts a plain image into the given media views and reports the impression. */
    void register(MediaView... mediaViews) {
        for (MediaView mediaView : mediaViews) {
            mediaView.setImageDrawable(new ColorDrawable(Color.GRAY));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoggingImpression(NativeAdBase.this);
            }
        });
    }

    public class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}

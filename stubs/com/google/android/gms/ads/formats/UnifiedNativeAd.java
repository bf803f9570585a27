// Stand-in for Google Mobile Ads' UnifiedNativeAd and its loaded listener UnifiedNativeAd.OnUnifiedNativeAdLoadedListener.
package com.google.android.gms.ads.formats;

/**
 * Declares only a few of the real class's asset getters.
 */
public abstract class UnifiedNativeAd {

    public abstract void destroy();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}

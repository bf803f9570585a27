/*
 * Handles callbacks for a native ad loaded on demand for one slot. On load, it renders the ad into
 * the given container through FacebookAdManager.inflateNativeAd. On error, it gives the slot to
 * the next network through retryBannerRender.
 */
package ads.facebook;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.manager.AdManager;

public class FacebookNativeListener implements NativeAdListener {
    public final FacebookAdManager adManager;
    public final Activity activity;
    public final View view;
    /**
     * Level index of this network in AdManager.networkOrder. A failure retries at network + 1.
     */
    public final int network;
    /**
     * The ad this listener renders. Callbacks for any other ad are ignored.
     */
    public final NativeAd nativeAd;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public FacebookNativeListener(FacebookAdManager adManager, Activity activity, View view, int network, NativeAd nativeAd,
                                  FrameLayout container, ShimmerFrameLayout shimmerLayout) {
        this.adManager = adManager;
        this.activity = activity;
        this.view = view;
        this.network = network;
        this.nativeAd = nativeAd;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.log(FacebookAdManager.tag2, "facebook native ad loaded");
        // Rendering happens only when the callback is for the ad this listener was built with.
        if (nativeAd != null && nativeAd == ad) {
            NativeAdLayout adLayout = new NativeAdLayout(adManager.context);

            // Set the Layout Parameters of the Native Ad View
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            adViewParams.setMargins(0, 0, 0, 0);

            adManager.inflateNativeAd(nativeAd, adLayout, adManager.context);

            // The container is made visible before its old views are swapped for the new layout.
            container.setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.addView(adLayout, adViewParams);
            // Marks a native load as in progress and hides the shimmer. A null shimmer is allowed.
            adManager.showBannerLayout(shimmerLayout);

        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.log(FacebookAdManager.tag2, "Facebook Native ad failed to load: " + adError.getErrorMessage());
        // retryBannerRender clears adManager.nativeLoadInProgress and asks adManager.loadNative to
        // try network + 1 in the same view.
        adManager.retryBannerRender(activity, view, network);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdManager.log(FacebookAdManager.tag2, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdManager.log(FacebookAdManager.tag2, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        AdManager.log(FacebookAdManager.tag2, "Native ad finished downloading all assets.");
    }
}

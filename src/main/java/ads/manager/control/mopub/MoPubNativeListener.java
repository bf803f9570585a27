/*
 * Listener for one live MoPub native load. On load it registers itself for events, renders the ad
 * view and puts it in the placeholder container in place of what was there. It then hands the
 * shimmer to the manager. On failure it calls retryBannerRender with the same activity, view and
 * level.
 */
package ads.manager.control.mopub;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import ads.manager.AdManager;

/** MoPubNative listener of a live native load: renders the ad into the placeholder. */
public class MoPubNativeListener implements MoPubNative.MoPubNativeNetworkListener, NativeAd.MoPubNativeEventListener {
    public final MoPubNetworkManager manager;
    public final View view;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;
    public final int level;

    public MoPubNativeListener(MoPubNetworkManager manager, View view, FrameLayout container,
                               ShimmerFrameLayout shimmerLayout, Activity activity, int level) {
        this.manager = manager;
        this.view = view;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        AdManager.log(MoPubNetworkManager.TAG, "MoPub native ad loaded");
        nativeAd.setMoPubNativeEventListener(this);
        View adView = nativeAd.createAdView(manager.context, container);
        nativeAd.renderAdView(adView);
        // The container is made visible and emptied before the new view goes in, so only the
        // latest ad shows.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        container.addView(adView);
        // Hides the shimmer placeholder and marks nativeLoadInProgress.
        manager.showBannerLayout(shimmerLayout);
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        AdManager.log(MoPubNetworkManager.TAG, "MoPub native ad failed to load: " + errorCode);
        // Failure goes to retryBannerRender, not to tryNextBanner as in the banner listener; the
        // level is passed unchanged.
        manager.retryBannerRender(activity, view, level);
    }

    @Override
    public void onImpression(View adView) {
        AdManager.log(MoPubNetworkManager.TAG, "MoPub native impression logged!");
    }
}

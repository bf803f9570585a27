/*
 * Listener for one live MoPub native load that is shown as a banner. On load it registers itself
 * for events, renders the ad view into the container, adds it and reports success to
 * MoPubNetworkManager. On failure it asks the manager to try the next banner with the same
 * activity, view and level.
 */
package ads.manager.control.mopub;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import ads.manager.AdManager;

/** MoPubNative listener of a live banner load: renders the ad into the banner container. */
public class MoPubBannerListener implements MoPubNative.MoPubNativeNetworkListener, NativeAd.MoPubNativeEventListener {
    public final MoPubNetworkManager manager;
    public final View view;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;
    public final int level;

    public MoPubBannerListener(MoPubNetworkManager manager, View view, LinearLayout container,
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
        AdManager.log(MoPubNetworkManager.TAG, "MoPub native banner ad loaded");
        // Set before rendering so that onImpression below reaches this object.
        nativeAd.setMoPubNativeEventListener(this);
        // manager.context is the one stored by MoPubNetworkManager.init, so init has to run before
        // any load.
        View adView = nativeAd.createAdView(manager.context, container);
        nativeAd.renderAdView(adView);
        // Unlike MoPubNativeListener, this does not clear the container first, so views already in
        // it stay.
        container.addView(adView);
        // The label carries the level, e.g. level 2 gives "MoPub banner level = 2".
        manager.onBannerAdLoaded(shimmerLayout, container, "MoPub banner level = " + level);
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        AdManager.log(MoPubNetworkManager.TAG, "MoPub native banner ad failed to load: " + errorCode);
        // The level is passed unchanged; the manager picks what comes next.
        manager.tryNextBanner(activity, view, level);
    }

    @Override
    public void onImpression(View adView) {
        AdManager.log(MoPubNetworkManager.TAG, "MoPub native banner impression logged!");
    }
}

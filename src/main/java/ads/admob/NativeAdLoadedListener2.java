/*
 * Stores a loaded native ad in the AdManager singleton instead of GoogleAdManager's preloaded
 * fields, so the renderPreloaded methods never see it. Rendering uses the manager's
 * bindNativeAdView with the native_admob_ad_v2 layout. The constructor arguments fix, for each
 * listener, which container and shimmer it updates.
 */
package ads.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mail.outlook.hotmail.email.R;

import ads.manager.AdManager;

/**
 * Keeps the newest loaded ad in AdManager's googleNativeAd, calling destroy() on the previous one first.
 * Renders it only when a container was given. showBannerLayout runs in both cases, so the shimmer
 * state is updated even without a container.
 */
public class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final GoogleAdManager manager;
    public final FrameLayout layout;
    public final Activity activity;
    /**
     * Not read by this class; it is only handed to showBannerLayout.
     */
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * activity is used only for inflation, which happens only when layout is non-null.
     */
    public NativeAdLoadedListener2(GoogleAdManager manager, FrameLayout layout, Activity activity, ShimmerFrameLayout shimmerLayout) {
        this.manager = manager;
        this.layout = layout;

        this.activity = activity;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Show the ad.


        if (AdManager.getInstance().googleNativeAd != null) {
            AdManager.getInstance().googleNativeAd.destroy();
        }
        // The stored ad is replaced before any rendering, so it updates even when there is no
        // container.
        AdManager.getInstance().googleNativeAd = nativeAd;

        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            // The ad view is inflated without a parent and added after removeAllViews, so any
            // earlier ad in the container is replaced and not stacked.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.native_admob_ad_v2, null);
            manager.bindNativeAdView(nativeAd, adView);
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View child, View child2) {
                    if (child2 instanceof ImageView) {
                        ImageView imageView = (ImageView) child2;
                        imageView.setAdjustViewBounds(true);
                    }
                }

                @Override
                public void onChildViewRemoved(View child, View child2) {

                }
            });
            layout.removeAllViews();
            layout.addView(adView);


        }


        // Runs after the ad view is attached, when a layout is present.
        manager.showBannerLayout(shimmerLayout);


    }
}

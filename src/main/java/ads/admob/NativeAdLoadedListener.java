/*
 * Handles a loaded native ad by storing it on the AdManager singleton. It inflates native_admob_ad
 * into the given container, fills it through the owner's populateNativeAdView, and then calls
 * showBannerLayout with the shimmer layout. The owner, container, activity and shimmer are fixed
 * at construction.
 */
package ads.admob;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import ads.manager.AdManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mail.outlook.hotmail.email.R;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity activity;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;
    public final AdMobProvider owner;

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The ad is stored on the shared AdManager, not on this listener. The previous ad gets destroy()
        // first, so only one is held across all listeners.
        if (AdManager.getInstance().googleNativeAd != null) {
            AdManager.getInstance().googleNativeAd.destroy();
        }
        AdManager.getInstance().googleNativeAd = ad;

        // With a null container the ad is still stored and showBannerLayout still runs; only the
        // inflation is skipped.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.native_admob_ad, null);
            owner.populateNativeAdView(ad, adView);

            // Clearing first leaves the new ad view as the container's only child.
            container.removeAllViews();
            container.addView(adView);
        }
        owner.showBannerLayout(shimmerLayout);
    }

    public NativeAdLoadedListener(AdMobProvider owner, FrameLayout container, Activity activity, ShimmerFrameLayout shimmerLayout) {
        this.owner = owner;
        this.container = container;
        this.activity = activity;
        this.shimmerLayout = shimmerLayout;
    }
}

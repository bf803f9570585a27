/*
 * Banner AdListener that reports back to the AdMobProvider that created it. A failed load hands
 * the captured activity, view and position to tryNextBanner. A successful load passes the shimmer,
 * the container and a placement label to onBannerAdLoaded. All these values are fixed at
 * construction.
 */
package ads.admob;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import ads.manager.AdManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerLoadListener extends AdListener {

    public final AdMobProvider owner;
    public final Activity activity;
    public final View view;
    public final int position;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout container;
    /**
     * Used only in the text passed to onBannerAdLoaded.
     */
    public final String placement;

    public BannerLoadListener(AdMobProvider owner, Activity activity, View view, int position, ShimmerFrameLayout shimmerLayout, LinearLayout container, String placement) {
        this.owner = owner;
        this.activity = activity;
        this.view = view;
        this.position = position;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.placement = placement;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.log(AdMobProvider.TAG, "google banner failed to load");
        super.onAdFailedToLoad(loadAdError);
        owner.tryNextBanner(activity, view, position);
    }

    @Override
    public void onAdLoaded() {
        AdManager.log(AdMobProvider.TAG, "google banner loaded");
        owner.onBannerAdLoaded(shimmerLayout, container, "Admob placement = " + placement);
    }
}

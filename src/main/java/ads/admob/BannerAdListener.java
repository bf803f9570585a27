/*
 * Connects one banner load attempt to its two results: GoogleAdManager either moves on to the next
 * banner option or finishes showing the loaded one. Every field is final and set once in the
 * constructor, so a listener carries the context of the single request it was built for.
 */
package ads.admob;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.manager.AdManager;

/**
 * Banner callbacks. A failure logs the error message and calls tryNextBanner with the stored
 * activity, view and position. A successful load passes the shimmer, container and a placement
 * label to onBannerAdLoaded.
 */
public class BannerAdListener extends AdListener {

    public final GoogleAdManager manager;
    public final Activity activity;
    public final View view;
    /**
     * Passed through unchanged to tryNextBanner. This class never reads or changes it, so its
     * meaning is defined by the manager.
     */
    public final int position;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout linearLayout;
    public final String placement;

    public BannerAdListener(GoogleAdManager manager, Activity activity, View view, int position, ShimmerFrameLayout shimmerLayout, LinearLayout linearLayout, String placement) {
        this.manager = manager;
        this.activity = activity;
        this.view = view;
        this.position = position;
        this.shimmerLayout = shimmerLayout;
        this.linearLayout = linearLayout;
        this.placement = placement;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.log(GoogleAdManager.TAG, "AdManager banner failed to load, loadError =" + loadAdError.getMessage());
        super.onAdFailedToLoad(loadAdError);

        // Only activity, view and position are used on failure. shimmerLayout, linearLayout and
        // placement matter only on the success path below.
        manager.tryNextBanner(activity, view, position);

    }

    @Override
    public void onAdLoaded() {
        AdManager.log(GoogleAdManager.TAG, "AdManager banner loaded");

        manager.onBannerAdLoaded(shimmerLayout, linearLayout, "AdManager placement = " + placement);
    }

}

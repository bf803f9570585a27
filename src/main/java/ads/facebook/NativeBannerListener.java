/*
 * Listener for one Facebook Audience Network native banner ad that passes its callbacks on to
 * FacebookAdManager. An error hands the captured activity, view and position to tryNextBanner. A
 * load for the expected ad inflates it into adLayout and reports success with its placement ID.
 * Clicks, impressions and media downloads are only logged. The ad, layout, shimmer and container
 * are fixed at construction.
 */
package ads.facebook;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import ads.manager.AdManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

public class NativeBannerListener implements NativeAdListener {

    public final FacebookAdManager provider;
    public final Activity activity;
    public final View view;
    public final int position;
    public final NativeBannerAd nativeAd;
    public final NativeAdLayout adLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout container;

    public NativeBannerListener(FacebookAdManager provider, NativeBannerAd nativeAd, NativeAdLayout adLayout, ShimmerFrameLayout shimmerLayout, LinearLayout container, Activity activity, View view, int position) {
        this.provider = provider;
        this.nativeAd = nativeAd;
        this.adLayout = adLayout;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        AdManager.log(FacebookAdManager.tag2, "Facebook Native banner ad failed to load: " + adError.getErrorMessage());
        provider.tryNextBanner(activity, view, position);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        AdManager.log(FacebookAdManager.tag2, "Native banner ad finished loading.");
        // Ignores callbacks for any ad other than the one this listener was built with, and does
        // nothing when that ad is null.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        // Inflate Native Ad into Container
        provider.inflateBannerNativeAd(nativeAd, adLayout, provider.context);
        // The placement ID comes from the callback's ad, which the check above has already matched
        // to nativeAd.
        provider.onBannerAdLoaded(shimmerLayout, container, "Facebook placement = " + ad.getPlacementId());
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        AdManager.log(FacebookAdManager.tag2, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        AdManager.log(FacebookAdManager.tag2, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        AdManager.log(FacebookAdManager.tag2, "Native ad finished downloading all assets.");
    }
}

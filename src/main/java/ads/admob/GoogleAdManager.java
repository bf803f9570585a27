/*
 * Drives Google ad loading and display through the callbacks inherited from AdEventHandler.
 * initialize starts the SDK, and only when its completion runnable fires does it request an
 * interstitial and fill both native caches, in that order. Every request is built by
 * createAdRequest, so the consent check applies to all of them. SDK events come back through
 * anonymous listeners that update the three ad fields and call the matching onInter*, onBanner* or
 * onNative* handlers. bindNativeAdView is shared by both render methods and by
 * NativeAdLoadedListener2. Each preload method checks its own cache field, so calling it again
 * before the cached ad is shown does no network work.
 */
package ads.admob;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzadz;
import com.mail.outlook.hotmail.email.R;

import e.n.b.c.i.a.fj2;
import e.n.b.c.i.a.g5;
import e.n.b.c.i.a.ja;
import e.n.b.c.i.a.ji2;
import e.n.b.c.i.a.kj2;
import e.n.b.c.i.a.vl2;
import e.n.b.c.i.a.yi2;
import e.n.b.c.i.a.yj2;

import java.util.Objects;

import app.consent.ConsentManager;
import ads.manager.AdManager;
import app.ads.manager.AdEventHandler;

/**
 * Google ads side of AdEventHandler. It holds one interstitial and two cached native ads.
 * preloadBanner fills preloadedBannerAd and renderPreloadedBanner consumes it; preloadNative fills
 * preloadedNativeAd and renderPreloadedNative consumes it.
 */
public class GoogleAdManager extends AdEventHandler {

    /**
     * Log tag read by this class and by the listener classes in this package through
     * GoogleAdManager.TAG. It is a mutable static, so reassigning it changes all their log output.
     */
    public static String TAG = "e";
    public static GoogleAdManager instance;
    /**
     * loadInterstitial replaces this unless its skip check passes. showInterstitial reads it but
     * never clears it.
     */
    public PublisherInterstitialAd interstitialAd;
    /**
     * null means nothing is cached. Set by the load callback in preloadBanner, cleared on load
     * failure or on impression, and read by renderPreloadedBanner.
     */
    public UnifiedNativeAd preloadedBannerAd = null;
    /**
     * Same lifecycle as preloadedBannerAd, driven by preloadNative and read by
     * renderPreloadedNative.
     */
    public UnifiedNativeAd preloadedNativeAd = null;

    /**
     * level becomes the request code for all three requests. Both preload calls read
     * AdManager.currentActivity when the runnable runs, not when initialize was called.
     */
    public void initialize(final int level) {
        MobileAds.initialize(context, new Runnable() {
            @Override
            public void run() {
                onNetworkInitialized(level);
                loadInterstitial(level, "Google Mobile Ads initialized", false);
                preloadBanner(level, AdManager.currentActivity, false);
                preloadNative(level, AdManager.currentActivity, false);
            }
        });
    }


    /**
     * Builds a new request on every call. When ConsentManager.hasConsent() is false it adds the
     * extras flag npa=1, which asks AdMob for non-personalized ads, under the AdMobAdapter class
     * name key. With consent the request carries no extras.
     */
    public PublisherAdRequest createAdRequest() {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        if (!ConsentManager.hasConsent()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a.b.putBundle(AdMobAdapter.class.getName(), extras);
        }
        return builder.build();
    }


    /**
     * The inflated layout must contain every R.id.ad_* id looked up here, because the getters
     * below are dereferenced without null checks. setNativeAd runs last, after every asset view
     * has been registered and filled.
     */
    public final void bindNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView bannerAdView) {
        bannerAdView.setMediaView(bannerAdView.findViewById(R.id.ad_media));

        // Set other ad assets.
        bannerAdView.setHeadlineView(bannerAdView.findViewById(R.id.ad_headline));
        bannerAdView.setBodyView(bannerAdView.findViewById(R.id.ad_body));
        bannerAdView.setCallToActionView(bannerAdView.findViewById(R.id.ad_call_to_action));
        bannerAdView.setIconView(bannerAdView.findViewById(R.id.ad_app_icon));
        bannerAdView.setPriceView(bannerAdView.findViewById(R.id.ad_price));
        bannerAdView.setStarRatingView(bannerAdView.findViewById(R.id.ad_stars));
        bannerAdView.setStoreView(bannerAdView.findViewById(R.id.ad_store));
        bannerAdView.setAdvertiserView(bannerAdView.findViewById(R.id.ad_advertiser));

        ((TextView) bannerAdView.getHeadlineView()).setText(ad.getHeadline());

        if (ad.getBody() == null) {
            bannerAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            bannerAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) bannerAdView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            bannerAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            bannerAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) bannerAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        // A missing icon uses GONE rather than INVISIBLE, so it gives up its space in the layout.
        // The other missing assets keep their space.
        if (ad.getIcon() == null) {
            bannerAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) bannerAdView.getIconView()).setImageDrawable(
                    ad.getIcon().getDrawable());
            bannerAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            bannerAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            bannerAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) bannerAdView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            bannerAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            bannerAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) bannerAdView.getStoreView()).setText(ad.getStore());
        }

        // getStarRating returns a Double, and floatValue converts it for RatingBar; for example,
        // 4.5 becomes 4.5f.
        if (ad.getStarRating() == null) {
            bannerAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) bannerAdView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            bannerAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            bannerAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) bannerAdView.getAdvertiserView()).setText(ad.getAdvertiser());
            bannerAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        bannerAdView.setNativeAd(ad);

    }

    /**
     * Shows only when an interstitial exists, isLoaded() holds and AdSettings.interstitialClicked is
     * false. Otherwise onInterFailedToShow gets the same request code and loader flag. A
     * RemoteException is only logged and triggers no failure callback.
     */
    public void showInterstitial(int requestCode, boolean showLoader) {
        AdManager.log(TAG, "showInterstitial - GoogleAdManager");

        if (interstitialAd != null && interstitialAd.isLoaded() && !AdSettings.interstitialClicked) {
            vl2 delegate = interstitialAd.a_4;
            Objects.requireNonNull(delegate);
            try {
                delegate.f("show");
                delegate.e_4.showInterstitial();
            } catch (RemoteException ex) {
                e.n.b.c.d.a.A3("#007 Could not call remote method.", ex);
            }
        } else {
            AdManager.log(TAG, "onInterfailedToShow");
            onInterFailedToShow(requestCode, showLoader);
        }
    }

    @Override
    public void loadInterstitial(int requestCode, String id, boolean showLoader) {

        // super runs before the skip check, so AdEventHandler sees every request, including ones
        // this method then skips.
        super.loadInterstitial(requestCode, id, showLoader);

        AdManager.log(TAG, "loadInter");

        // Skips a duplicate request while the current interstitial satisfies isLoaded() or its delegate's
        // b(). Otherwise the old instance is dropped and replaced.
        if (interstitialAd != null && (interstitialAd.isLoaded() || interstitialAd.a_4.b())) {
            AdManager.log(TAG, "loading is not required");
            return;
        }

        // Every load that passes the check builds a new instance from the shared context. The ad
        // unit and listener set below belong only to this attempt.
        interstitialAd = new PublisherInterstitialAd(context);

        String adUnitId = context.getString(R.string.admanager_inter);

        // The test unit replaces the real one only when the debug flag and the test_admanager
        // resource are both true. If either is false, admanager_inter is kept.
        if (debugEnabled && context.getResources().getBoolean(R.bool.test_admanager)) {
            adUnitId = context.getString(R.string.admanager_test_inter);
        }

        // The ad unit id may only be assigned once per interstitial
        vl2 delegate = interstitialAd.a_4;
        if (delegate.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        delegate.f = adUnitId;

        // Copied to a final local so the anonymous listener can put it into its log and loaded
        // messages.
        final String placement = adUnitId;

        // Each SDK event maps to one AdEventHandler callback, and clicks and leaving the app are
        // ignored. requestCode is captured here, so a later onAdOpened reports the code of the
        // load that created this instance, not the code passed to showInterstitial.
        interstitialAd.a_4.c(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdManager.log(TAG, "onInterLoadFailed, error = " + loadAdError.getMessage() + " ,code = " + loadAdError.getCode() + ", placement = " + placement);

                // Only the message is forwarded. The error code appears only in the log line.
                onInterLoadFailed(requestCode, loadAdError.getMessage());
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                onInterDismissed();
            }

            @Override
            public void onAdOpened() {
                onInterDisplayed(requestCode);
            }

            @Override
            public void onAdLoaded() {
                AdManager.log(TAG, "onadLoaded");
                onInterLoaded("AdManager placement = " + placement);
            }
        });

        // interstitialAd was just assigned, so the request goes out unless isLoaded() or the delegate's
        // b() already holds.
        if (interstitialAd == null || interstitialAd.a_4.b() || interstitialAd.isLoaded()) {

            AdManager.log(TAG, "refreshGoogleInter else");

        } else {
            // The request is built at send time, so consent is read now rather than when the
            // listener was attached.
            interstitialAd.a_4.e(createAdRequest().a);
        }

    }


    /**
     * At most one cached ad. While preloadedBannerAd is set, this reports "not required" and loads nothing.
     * This differs from preloadNative only in the unit id, the video flag (true here), the
     * callbacks and the field it fills.
     */
    @Override
    public void preloadBanner(int requestCode, Activity activity, boolean showLoader) {
        // As in loadInterstitial, super is told of the request before the cache check.
        super.preloadBanner(requestCode, activity, showLoader);


        // A cached ad stops the call even when showLoader is true. The caller learns this only
        // through onPreloadNotRequiredBanner.
        if (preloadedBannerAd != null) {
            onPreloadNotRequiredBanner(requestCode);
            return;
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();


        // The banner cache has its own production unit, but in test mode it shares
        // admanager_test_native with preloadNative.
        String adUnitId = activity.getString(R.string.admanager_native_banner);
        if (debugEnabled && context.getResources().getBoolean(R.bool.test_admanager)) {
            adUnitId = activity.getString(R.string.admanager_test_native);
        }


        Objects.requireNonNull(activity, "context cannot be null");
        yi2 clientFactory = kj2.j.b;
        ja adapterCreator = new ja();
        Objects.requireNonNull(clientFactory);
        // The loader is built from the activity and the ad unit id. The three try blocks below
        // attach the ad callback, the event listener and the options before the AdLoader is
        // created from it.
        yj2 loader = new fj2(clientFactory, activity, adUnitId, adapterCreator).b(activity, false);


        // A previously cached ad gets destroy() before it is replaced, so only the newest one is kept.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                if (preloadedBannerAd != null) {
                    preloadedBannerAd.destroy();
                }
                preloadedBannerAd = unifiedNativeAd;
                // requestCode is the one given to this preload call, captured by the closure.
                onBannerPreLoaded(requestCode);
            }
        };

        try {
            // A RemoteException is only logged, and setup continues with the remaining steps.
            loader.h3(new g5(nativeAdListener));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to add google native ad listener", ex);
        }


        AdListener adListener = new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Without showLoader, a failure does nothing but clear the cache. So background
                // preloads, such as those from initialize, which passes false, report nothing.
                if (showLoader) {
                    onBannerPreloadFailed(requestCode, activity);
                }
                preloadedBannerAd = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // Clearing on impression lets the next preloadBanner call fetch a fresh ad.
                // Rendering alone does not clear it.
                preloadedBannerAd = null;
                onPreloadedBannerShown(requestCode, activity);
            }
        };


        try {
            loader.P2(new ji2(adListener));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to set AdListener.", ex);
        }

        try {
            loader.a5(new zzadz(nativeAdOptions));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to specify native ad options", ex);
        }

        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(activity, loader.I6());
        } catch (RemoteException ex) {
            e.n.b.c.d.a.d3("Failed to build AdLoader.", ex);
            // A build failure reuses the listener's failure path with code 0. The cache is cleared
            // and showLoader is honoured exactly as for a network failure.
            adListener.onAdFailedToLoad(0);
            return;
        }

        // The request goes out only after the listeners and options above have been attached.
        adLoader.loadAd(createAdRequest());


    }


    /**
     * Mirror of preloadBanner for preloadedNativeAd, with the video flag false and the native
     * callbacks.
     */
    @Override
    public void preloadNative(int requestCode, Activity activity, boolean showLoader) {
        super.preloadNative(requestCode, activity, showLoader);

        // Same short-circuit as the banner cache, reported through onPreloadNotRequiredNative.
        if (preloadedNativeAd != null) {
            onPreloadNotRequiredNative(requestCode);
            return;
        }


        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = false;
        VideoOptions videoOptions = videoOptionsBuilder.build();


        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();


        // In production this uses admanager_native; in test mode it uses the same test unit as the
        // banner cache.
        String adUnitId = activity.getString(R.string.admanager_native);
        if (debugEnabled && context.getResources().getBoolean(R.bool.test_admanager)) {
            adUnitId = activity.getString(R.string.admanager_test_native);
        }


        Objects.requireNonNull(activity, "context cannot be null");
        yi2 clientFactory = kj2.j.b;
        ja adapterCreator = new ja();
        Objects.requireNonNull(clientFactory);
        yj2 loader = new fj2(clientFactory, activity, adUnitId, adapterCreator).b(activity, false);


        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                if (preloadedNativeAd != null) {
                    preloadedNativeAd.destroy();
                }
                preloadedNativeAd = unifiedNativeAd;
                onNativePreLoaded(requestCode);
            }
        };

        try {
            loader.h3(new g5(nativeAdListener));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to add google native ad listener", ex);
        }


        AdListener adListener = new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // As for banners, a failure is silent unless showLoader is true, and the cache is
                // cleared either way.
                if (showLoader) {
                    onNativePreloadFailed(requestCode, activity);
                }

                preloadedNativeAd = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // Clearing on impression frees the slot, so the next preloadNative call loads
                // again.
                preloadedNativeAd = null;
                onPreloadedNativeShown(requestCode, activity);
            }
        };


        try {
            loader.P2(new ji2(adListener));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to set AdListener.", ex);
        }

        try {
            loader.a5(new zzadz(nativeAdOptions));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to specify native ad options", ex);
        }

        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(activity, loader.I6());
        } catch (RemoteException ex) {
            e.n.b.c.d.a.d3("Failed to build AdLoader.", ex);
            adListener.onAdFailedToLoad(0);
            return;
        }

        adLoader.loadAd(createAdRequest());


    }


    /**
     * Fails over to onFailedToRenderPreloadedNative when there is no container or no cached ad.
     * shimmerFrameLayout may be null. The cached ad is not cleared here; that happens on
     * impression.
     */
    @Override
    public void renderPreloadedNative(int requestCode, Activity activity, ShimmerFrameLayout shimmerFrameLayout,
                                      FrameLayout frameLayout, View refreshIcon) {
        super.renderPreloadedNative(requestCode, activity, shimmerFrameLayout, frameLayout, refreshIcon);

        if (frameLayout == null || preloadedNativeAd == null) {
            onFailedToRenderPreloadedNative(requestCode, activity, refreshIcon);
            return;
        }

        // A new view is inflated on every render, even for the same cached ad. It has no parent,
        // so its layout params come from frameLayout.addView below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_admob_ad_v2, null);

        bindNativeAdView(preloadedNativeAd, unifiedNativeAdView);
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        // Images the SDK adds to the media view later get adjustViewBounds, so their height
        // follows their aspect ratio. Other child types are left alone.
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


        // Removes any earlier ad view so the container holds only this one.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);


        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }

        // The container is shown after the shimmer is stopped and hidden.
        frameLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Same flow as renderPreloadedNative, but with the banner layout and preloadedBannerAd. Showing the
     * result is left to postRenderPreloadedBanner.
     */
    @Override
    public void renderPreloadedBanner(int requestCode, Activity activity, ShimmerFrameLayout shimmerFrameLayout,
                                      FrameLayout layout, LinearLayout refreshIcon, View anchorView) {
        super.renderPreloadedBanner(requestCode, activity, shimmerFrameLayout, layout, refreshIcon, anchorView);


        if (layout == null || preloadedBannerAd == null) {
            onFailedToRenderPreloadedBanner(requestCode, activity, anchorView);
            return;
        }

        // Uses native_banner_admob_ad, which must still contain every asset id that
        // bindNativeAdView looks up.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_banner_admob_ad, null);
        bindNativeAdView(preloadedBannerAd, unifiedNativeAdView);
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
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
        layout.addView(unifiedNativeAdView);

        // Unlike renderPreloadedNative, this method changes neither the shimmer nor the container
        // visibility. postRenderPreloadedBanner receives both, and shimmerFrameLayout may be null
        // here.
        postRenderPreloadedBanner(shimmerFrameLayout, layout);

    }

}

/*
 * Implements the AdEventHandler hooks for the Google Mobile Ads SDK. It loads and shows
 * interstitials, preloads banner and native ads, and later renders the preloaded ones into layouts
 * the caller supplies. Each load reads its ad unit ID from a string resource, treats the value
 * "NA" as no unit configured, and swaps in a test unit when debugEnabled is set. Outcomes go back
 * through inherited callbacks such as onInterLoaded, onBannerPreLoaded and onNativePreloadFailed.
 * Loaded ads are kept in the interstitial, banner and nativeAd fields, so a preload must finish
 * before the matching render can use it. A render whose field is null takes its failure path.
 */
package ads.admob;

import android.app.Activity;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzadz;
import com.mail.outlook.hotmail.email.R;

import ads.manager.AdManager;
import app.ads.manager.AdEventHandler;

import e.n.b.c.i.a.fj2;
import e.n.b.c.i.a.g5;
import e.n.b.c.i.a.ja;
import e.n.b.c.i.a.ji2;
import e.n.b.c.i.a.kj2;
import e.n.b.c.i.a.rl2;
import e.n.b.c.i.a.ul2;
import e.n.b.c.i.a.yi2;
import e.n.b.c.i.a.yj2;

import java.util.Objects;

public class AdMobProvider extends AdEventHandler {
    public static AdMobProvider instance;
    /**
     * Log tag, also read by BannerLoadListener, so AdMob banner messages share one tag.
     */
    public static String TAG = "a";

    /**
     * Kept across calls and replaced only when loadInterstitial finds it neither loaded nor
     * passing the a_4.b() check.
     */
    public InterstitialAd interstitial;
    /**
     * Replaced by every preloadBanner call and set back to null when that load fails.
     */
    public AdView banner = null;
    /**
     * Latest native ad from preloadNative, read by renderPreloadedNative and cleared to null when
     * a native load fails.
     */
    public UnifiedNativeAd nativeAd = null;

    /**
     * Returns early while the current interstitial is loaded or a_4.b() is true. Otherwise it
     * builds a fresh InterstitialAd, attaches a listener that forwards each SDK event to the
     * inherited handler, and issues the request.
     */
    @Override
    public void loadInterstitial(final int position, String placement, boolean force) {
        super.loadInterstitial(position, placement, force);
        if (interstitial != null && (interstitial.isLoaded() || interstitial.a_4.b())) {
            return;
        }
        interstitial = new InterstitialAd(context);
        // The unit ID always comes from the google_inter resource, so the placement the caller
        // passed only reaches super.
        placement = context.getString(R.string.google_inter);

        // A value of "NA" in any letter case means no unit is configured, so the failure callback
        // fires and no request is made.
        if (placement.equalsIgnoreCase("NA")) {
            onInterLoadFailed(position, "placement is not defined");
            return;
        }
        // The test unit replaces the real one only after the NA check, so a build with no
        // configured unit still fails in debug mode.
        if (debugEnabled) {
            placement = context.getString(R.string.google_test_ad_inter);
        }
        interstitial.setAdUnitId(placement);
        // Final copy so the anonymous listener can capture the unit ID for its load message.
        final String placementId = placement;

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                onInterDismissed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // The unit ID only appears in the text passed to onInterLoaded.
                onInterLoaded("Admob Placement = " + placementId);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The captured position reports the failure against the slot that asked for the
                // ad.
                onInterLoadFailed(position, loadAdError.getMessage());
            }

            @Override
            public void onAdOpened() {
                onInterDisplayed(position);
            }
        });

        // The request is sent only while neither a_4.b() nor isLoaded() is true for the new
        // instance. It is built through ul2 and rl2 with one entry added to builder.d.
        if (interstitial != null && !interstitial.a_4.b() && !interstitial.isLoaded()) {
            ul2 builder = new ul2();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            rl2 adRequest = new rl2(builder);
            interstitial.a_4.e(adRequest);
        }
    }

    /**
     * Builds a new AdView on every call, replacing any earlier banner, and sizes it through
     * createAdSize to an anchored adaptive banner as wide as the screen.
     */
    @Override
    public void preloadBanner(final int position, final Activity activity, boolean force) {
        super.preloadBanner(position, activity, force);
        banner = new AdView(activity);
        String unitID = activity.getString(R.string.google_banner);
        if (unitID.equalsIgnoreCase("NA")) {
            onBannerPreloadFailed(position, activity);
            return;
        }
        if (debugEnabled) {
            unitID = activity.getString(R.string.google_test_banner);
        }
        banner.setAdUnitId(unitID);
        banner.setAdSize(createAdSize(activity));

        banner.loadAd(new AdRequest(new AdRequest.Builder()));
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdManager.log(TAG, "google banner failed to pre load");
                super.onAdFailedToLoad(loadAdError);
                onBannerPreloadFailed(position, activity);
                // Clearing the field sends a later renderPreloadedBanner down its failure path.
                banner = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // onPreloadedBannerShown is tied to the impression event, not to the load.
                onPreloadedBannerShown(position, activity);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdManager.log(TAG, "google banner pre loaded");
                onBannerPreLoaded(position);
            }
        });
    }

    /**
     * Assembles a native ad loader step by step: a listener for the loaded ad, a failure listener,
     * and native options with video that is not muted, then requests one ad. Each registration
     * step that throws RemoteException is logged and skipped. Only a failure to build the loader
     * reports a preload failure and stops.
     */
    @Override
    public void preloadNative(final int position, final Activity activity, boolean force) {
        super.preloadNative(position, activity, force);
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Native ad video starts with sound.
        videoOptionsBuilder.startMuted = false;
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        nativeOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
        String unitID = activity.getString(R.string.google_native);
        // Unlike the banner and interstitial paths, a missing unit here returns with no failure
        // callback.
        if (unitID.equalsIgnoreCase("NA"))
            return;

        if (debugEnabled) {
            unitID = activity.getString(R.string.google_test_ad_native);
        }

        Objects.requireNonNull(activity, "context cannot be null");
        yi2 clientFactory = kj2.j.b;
        ja adapterCreator = new ja();
        yj2 loaderBuilder =
                new fj2(clientFactory, activity, unitID, adapterCreator).b(activity, false);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Only the most recent loaded ad is held. The previous one gets a final destroy() call
                // before it is replaced.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
            }
        };
        try {
            // Each registration goes through the builder's remote interface and may throw
            // RemoteException. Loading still continues after it is logged.
            loaderBuilder.h3(new g5(listener));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to add google native ad listener", ex);
        }
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // This overload takes an int error code. The loader-build failure below also calls
                // it directly with 0.
                onNativePreloadFailed(position, activity);
                nativeAd = null;
            }
        };
        try {
            loaderBuilder.P2(new ji2(adListener));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to set AdListener.", ex);
        }
        try {
            loaderBuilder.a5(new zzadz(nativeOptions));
        } catch (RemoteException ex) {
            e.n.b.c.d.a.m3("Failed to specify native ad options", ex);
        }
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(activity, loaderBuilder.I6());
        } catch (RemoteException ex) {
            e.n.b.c.d.a.d3("Failed to build AdLoader.", ex);
            // Reusing the failure listener gives callers the usual preload failure, and returning
            // keeps loadAd from running on a null loader.
            adListener.onAdFailedToLoad(0);
            return;
        }
        adLoader.loadAd(new PublisherAdRequest.Builder().build());
    }

    /**
     * Inflates native_admob_ad, fills it from nativeAd through populateNativeAdView, makes it the
     * container's only child, and then hides the shimmer placeholder.
     */
    @Override
    public void renderPreloadedNative(int position, Activity activity, ShimmerFrameLayout shimmerFrameLayout, FrameLayout container, View root) {
        super.renderPreloadedNative(position, activity, shimmerFrameLayout, container, root);
        // A missing container and a missing preloaded ad both lead to the failure callback.
        if (container == null || nativeAd == null) {
            onFailedToRenderPreloadedNative(position, activity, root);
            return;
        }
        container.setVisibility(View.VISIBLE);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_admob_ad, null);
        populateNativeAdView(nativeAd, adView);
        // Removing old views first leaves at most one ad view in the container across repeated
        // renders.
        container.removeAllViews();
        container.addView(adView);

        adManager.nativeLoadInProgress = true;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);

            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }

        container.setVisibility(View.VISIBLE);

    }

    /**
     * Adds the preloaded AdView to the container and lets postRenderPreloadedBanner finish the
     * shimmer and container. A null banner, from no preload or a failed one, reports a render
     * failure instead.
     */
    @Override
    public void renderPreloadedBanner(int position, Activity activity, ShimmerFrameLayout shimmerFrameLayout, FrameLayout placeholder, LinearLayout container, View root) {
        super.renderPreloadedBanner(position, activity, shimmerFrameLayout, placeholder, container, root);
        if (banner != null) {
            container.addView(banner);
            postRenderPreloadedBanner(shimmerFrameLayout, container);
        } else {
            onFailedToRenderPreloadedBanner(position, activity, root);
        }

    }

    /**
     * Shows the ad only when it is loaded, adManager.interShown is false and force is false. Every
     * other case, including force set to true, goes to onInterFailedToShow with the same force
     * value.
     */
    public void showInterstitial(int position, boolean force) {
        AdManager.log(TAG, "showInterstitial - AdMob");
        if (interstitial != null && interstitial.isLoaded() && !adManager.interShown && !force) {
            interstitial.show();
        } else {
            onInterFailedToShow(position, force);
        }
    }

    /**
     * Looks up each asset view by id in the inflated layout, registers it with the ad view, then
     * fills it from the ad. The headline is always set and is not checked for null.
     * NativeAdLoadedListener also uses this method.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd,
                                           UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Optional assets are hidden when they are missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon alone uses GONE, so its space collapses. The other missing assets use INVISIBLE
        // and keep their space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Converts the display width from pixels to dp with truncation. For example, 1080 px at
     * density 2.75 gives 392 dp. It then asks for an anchored adaptive banner of that width in the
     * current orientation.
     */
    public final AdSize createAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}

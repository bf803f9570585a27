/*
 * Loads, caches and shows Audience Network SDK ads for the app's chain of ad networks, where each
 * network is addressed by its index ("level") in AdManager.networkOrder. The single shared
 * instance holds at most one native ad, one native banner ad and one interstitial. The preload and
 * load methods fill these fields, and the render and show methods use them. When a cached ad is
 * missing, not loaded or invalidated, the inherited failure hooks hand the request to level + 1.
 * init must run first, because every load and render uses the context and adManager it stores. An
 * impression clears the cached native or banner field, and the shown hooks then start a new
 * preload from level 0.
 */
package ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mail.outlook.hotmail.email.R;

import java.util.ArrayList;
import java.util.List;

import ads.manager.AdManager;
import app.ads.manager.AdEventHandler;

public class FacebookAdManager extends AdEventHandler {
    /**
     * Log tag passed to AdManager.log for every message from this class and from
     * FacebookNativeListener.
     */
    public static String tag2 = "b";
    /**
     * Lazily created by getInstance and shared with FacebookInitListener and other callers.
     */
    public static FacebookAdManager instance;
    /**
     * Cached native ad. It is null until preloadNative creates one. It is reset to null when its
     * load fails or when its impression is logged, so the next preload starts a new request.
     */
    public NativeAd nativeAd = null;
    /**
     * Cached native banner ad. It is replaced by each preloadBanner call that does not reuse it,
     * and set to null once its impression is logged.
     */
    public NativeBannerAd bannerAd;
    /**
     * Listener for the most recent banner request. It captures that call's level, activity and
     * verifyFailure.
     */
    public NativeAdListener bannerListener;
    /**
     * Current interstitial. Each loadInterstitial call that gets past the reuse and placement
     * checks replaces it with a new instance.
     */
    public InterstitialAd interstitialAd;

    public static FacebookAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookAdManager();
        }
        return instance;
    }

    /**
     * Stores the context, debug flag and AdManager that later calls depend on. It starts SDK
     * initialization only when the SDK reports it is not yet initialized; otherwise it only logs.
     * The first ad requests are made later, from FacebookInitListener.onInitialized.
     */
    public void init(Context context, boolean debugEnabled){
        this.context = context;
        this.debugEnabled = debugEnabled;
        adManager = AdManager.getInstance();

        String fbLogTag = FacebookInitListener.logTag;
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new FacebookInitListener())
                    .initialize();
        } else {
            Log.e(fbLogTag, "already initialized");
        }
    }

    /**
     * Shows the cached native ad only if it exists, is loaded and is not invalidated. Otherwise
     * onFailedToRenderPreloadedNative asks adManager to render level + 1. The cached field is not
     * cleared here; that happens when the impression is logged.
     */
    @Override
    public void renderPreloadedNative(int level, Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout container, View adContainer) {
        super.renderPreloadedNative(level, activity, shimmerLayout, container, adContainer);
        if (nativeAd != null && !nativeAd.isAdInvalidated() && nativeAd.isAdLoaded()) {
            NativeAdLayout adLayout = new NativeAdLayout(context);

            // Set the Layout Parameters of the Native Ad View
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            adViewParams.setMargins(0, 0, 0, 0);

            // inflateNativeAd adds the inflated ad view into adLayout, so adLayout is complete
            // before it is attached to the container.
            inflateNativeAd(nativeAd, adLayout, context);

            // Clears earlier content so that the container holds only this ad layout.
            container.removeAllViews();
            container.addView(adLayout, adViewParams);

            // A null shimmer is allowed here; the container is shown either way.
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
            container.setVisibility(View.VISIBLE);

        }else{
            onFailedToRenderPreloadedNative(level, activity, adContainer);
        }
    }

    @Override
    public void renderPreloadedBanner(int level, Activity activity, ShimmerFrameLayout shimmerLayout, FrameLayout container, LinearLayout bannerContainer, View adContainer) {
        super.renderPreloadedBanner(level, activity, shimmerLayout, container, bannerContainer, adContainer);
        // Renders a loaded banner that is not invalidated; otherwise it tries the next
        // network.
        if (bannerAd != null && !bannerAd.isAdInvalidated() && bannerAd.isAdLoaded()) {
            // Create a container object for the ad's views
            NativeAdLayout adLayout =
                    new NativeAdLayout(
                            context);

            // Unlike the native path, the banner layout fills its parent in both directions and is
            // pinned to the bottom.
            RelativeLayout.LayoutParams adViewParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adViewParams.setMargins(0, 0, 0, 0);

            // Add the ad view to the banner container

            bannerContainer.addView(adLayout, adViewParams);
            // The layout is attached first and filled afterwards; inflateBannerNativeAd adds its
            // inflated view into this same adLayout.
            inflateBannerNativeAd(bannerAd, adLayout, context);
            // Hides the shimmer and shows bannerContainer. postRenderPreloadedBanner calls
            // stopShimmer directly, so shimmerLayout must not be null on this path.
            postRenderPreloadedBanner(shimmerLayout, bannerContainer);

        }else{
            onFailedToRenderPreloadedBanner(level, activity, adContainer);
        }
    }

    /**
     * Builds the banner's view from R.layout.native_banner_ad_layout_fb. It places an
     * AdOptionsView in the choices slot, fills in the text fields and registers the views with the
     * ad. The layout's root must be a LinearLayout, or the cast throws ClassCastException. It must
     * also contain every id looked up below, or the matching setText call gets a null view.
     */
    public void inflateBannerNativeAd(NativeBannerAd nativeBannerAd, NativeAdLayout adLayout, Context context) {
        AdManager.log(FacebookAdManager.tag2, "inflating facebook banner native ad");
        // Create native UI using the ad metadata.
        final LayoutInflater inflater = LayoutInflater.from(context);
        View nativeBannerAdView =
                (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout_fb, adLayout, false);
        adLayout.addView(nativeBannerAdView);

        // Create the AdOptionsView
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adLayout);
        // Clearing first means repeated inflation leaves exactly one options view in the slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        AdManager.log(FacebookAdManager.tag2, "advertiser name = " + nativeBannerAd.getAdvertiserName());
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Passes the icon view and makes only the title and the call-to-action button clickable.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerAdView, nativeAdIconView, clickableViews);
    }
    /**
     * Same steps as inflateBannerNativeAd, using R.layout.native_ad_layout_fb_v2, which adds a
     * media view and body text. It is called by renderPreloadedNative and by
     * FacebookNativeListener.onAdLoaded.
     */
    public void inflateNativeAd(NativeAd nativeAd, NativeAdLayout adLayout, Context context) {
        AdManager.log(FacebookAdManager.tag2, "inflate fb native ad");
        // Create native UI using the ad metadata.
        final LayoutInflater inflater = LayoutInflater.from(context);
        View nativeBannerAdView =
                (LinearLayout) inflater.inflate(R.layout.native_ad_layout_fb_v2, adLayout, false);
        adLayout.addView(nativeBannerAdView);

        // Create the AdOptionsView
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView mediaView = nativeBannerAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeBannerAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeBannerAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Argument order is the root view, media view, icon view, then the clickable views (title
        // and button).
        nativeAd.registerViewForInteraction(nativeBannerAdView, nativeAdMedia, mediaView, clickableViews);
    }

    /**
     * Shows the interstitial only if it is loaded and not invalidated, and adManager.interShown is
     * false. Otherwise onInterFailedToShow passes the request to level + 1. interShown is set back
     * to false in onInterDismissed.
     */
    public void showInterstitial(int level, boolean load) {
        AdManager.log(tag2, "showInterstitial - fb");
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated() && !adManager.interShown) {
            AdManager.log(tag2, "all well, showing inter");
            interstitialAd.show();
        }else{
            onInterFailedToShow(level, load);
        }
    }

    @Override
    public void loadInterstitial(int level, String msg, boolean verifyFailure) {
        super.loadInterstitial(level, msg, verifyFailure);
        // Out-of-range levels are treated as a load failure so the chain continues. For example,
        // with a networkOrder of size 2, level 2 fails here and onInterLoadFailed asks adManager
        // to load level 3.
        if (AdManager.networkOrder.size() <= level) {
            onInterLoadFailed(level, "network is not present in the ordering array");
            return;
        }
        String networkName = AdManager.networkOrder.get(level);
        // A usable interstitial is kept as it is, and no callback is raised.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            return;
        }

        // Only the names "FAN" and "FAN_BKP" (compared ignoring case) map to a placement string.
        // Any other name leaves placement null, which the check below turns into a failure.
        String placement = null;
        if (networkName.equalsIgnoreCase("FAN")) {
            placement = this.context.getResources().getString(R.string.fb_inter);
        } else if (networkName.equalsIgnoreCase("FAN_BKP")) {
            placement = this.context.getResources().getString(R.string.fb_inter_2);
        }

        if (debugEnabled) {
            AdManager.log(tag2, "facebook inter placement = " + placement);
        }

        // "NA" in any case means no placement is configured, so the request moves on to the next
        // level.
        if (placement == null || placement.equalsIgnoreCase("NA")) {
            onInterLoadFailed(level, "placement is null");
            return;
        }


        // Create the interstitial unit with a placement ID.
        interstitialAd = new InterstitialAd(this.context, placement);

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            // onInterDisplayed records the show time and tells adManager an interstitial is on
            // screen.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                onInterDisplayed(level);
                AdManager.log(tag2, "FB Interstitial ad displayed.");
            }

            // onInterDismissed records the time, runs the pending callback and clears interShown.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                onInterDismissed();
                AdManager.log(tag2, "FB Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                AdManager.log(tag2, "FB Interstitial ad failed to load: " + adError.getErrorMessage()
                        + ", error code = " + adError.getErrorCode() + ", placement id = " + ad.getPlacementId());
                // When verifyFailure is false, as on the start-up load from FacebookInitListener,
                // a load error is only logged and the chain is not advanced.
                if (verifyFailure) {
                    onInterLoadFailed(level, adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                String placement = ad.getPlacementId();
                // The placement id is used only in the log message.
                onInterLoaded("fb placement = " + placement);
                AdManager.log(tag2, "FB Interstitial ad is loaded and ready to be displayed! placement");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                AdManager.log(tag2, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                AdManager.log(tag2, "Interstitial ad impression logged!");
            }
        };

        // The request is asynchronous, and its outcome arrives only through the listener above.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Requests a native banner ad for this level, unless a loaded, valid one is already cached.
     */
    @Override
    public void preloadBanner(int level, final Activity activity, boolean verifyFailure) {
        AdManager.log(tag2, "preloadBanner");
        super.preloadBanner(level, activity, verifyFailure);
        // A loaded, valid banner makes the request unnecessary, and this is reported through
        // onPreloadNotRequiredBanner.
        if (bannerAd != null && !bannerAd.isAdInvalidated() && bannerAd.isAdLoaded()) {
            onPreloadNotRequiredBanner(level);
            return;
        }

        // Past the end of networkOrder, the failure is reported even when verifyFailure is false.
        if (AdManager.networkOrder.size() <= level) {
            onBannerPreloadFailed(level, activity);
            return;
        }

        String networkName = AdManager.networkOrder.get(level);
        String placement = null;
        // The same name mapping as for interstitials, using fb_banner and fb_banner_2.
        if (networkName.equalsIgnoreCase("FAN")) {
            placement = this.context.getResources().getString(R.string.fb_banner);
        } else if (networkName.equalsIgnoreCase("FAN_BKP")) {
            placement = this.context.getResources().getString(R.string.fb_banner_2);
        }

        // Instantiate a NativeBannerAd object.
        bannerAd =
                new NativeBannerAd(
                        this.context,
                        placement);

        // When there is no placement, failure is reported only if verifyFailure is true. Otherwise
        // the preload stops silently.
        if (placement == null || placement.equalsIgnoreCase("NA")) {
            if (verifyFailure) {
                onBannerPreloadFailed(level, activity);
            }
            return;
        }

        bannerListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AdManager.log(tag2, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                AdManager.log(tag2, "Facebook Native banner ad failed to load: " + adError.getErrorMessage());
                // As with interstitials, load errors advance to level + 1 only when verifyFailure
                // is true.
                if (verifyFailure) {
                    onBannerPreloadFailed(level, activity);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                AdManager.log(tag2, "Native banner ad finished loading.");
                // Signals only for the ad currently held in bannerAd, so a late callback from a
                // replaced ad is ignored.
                if (bannerAd != null && bannerAd == ad) {
                    onBannerPreLoaded(level);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AdManager.log(tag2, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AdManager.log(tag2, "Native ad impression logged!");
                // The banner counts as used once its impression is logged. Clearing the field lets
                // the next preload request a new one, and onPreloadedBannerShown starts that
                // preload from level 0 when an activity is available.
                bannerAd = null;
                onPreloadedBannerShown(level, activity);
            }
        };

        // Request an ad
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(bannerListener).build());
    }
    /**
     * Checks the level range before the reuse check, which is the reverse of preloadBanner's
     * order.
     */
    @Override
    public void preloadNative(int level, final Activity activity, boolean verifyFailure) {
        super.preloadNative(level, activity, verifyFailure);
        if (AdManager.networkOrder.size() <= level) {
            onNativePreloadFailed(level, activity);
            return;
        }

        // Reporting "not required" returns before a new NativeAd replaces the cached one.
        if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
            onPreloadNotRequiredNative(level);
            return;
        }

        // The placement is always R.string.fb_native, whatever network name is at this level.
        String placement = context.getResources().getString(R.string.fb_native);

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this.context, placement);

        NativeAdListener nativeListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AdManager.log(tag2, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                AdManager.log(tag2, "Facebook Native ad failed to load: " + adError.getErrorMessage());

                if (verifyFailure) {
                    onNativePreloadFailed(level, activity);
                }

                // Destroys the failed ad and clears the field, so the next preload starts a new
                // request. A newer ad that has since replaced it is kept.
                if (nativeAd != null && nativeAd == ad) {
                    nativeAd.destroy();
                    nativeAd = null;
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                AdManager.log(tag2, "facebook native ad loaded");
                // Ignores load callbacks from a native ad that a later preload has already
                // replaced.
                if (nativeAd != null && nativeAd == ad) {
                    onNativePreLoaded(level);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AdManager.log(tag2, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AdManager.log(tag2, "Native ad impression logged!");
                // The ad is used once its impression is logged. Clearing it makes
                // renderPreloadedNative fail over until a new preload, which
                // onPreloadedNativeShown starts from level 0, completes.
                nativeAd = null;
                onPreloadedNativeShown(level, activity);
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeListener)
                        .build());
    }
}

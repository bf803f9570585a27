/*
 * Routes banner, native, interstitial and splash ads across several ad networks as a waterfall.
 * networkOrder lists network names, and an index into it is a level. The load, preload, render and
 * show methods switch on the name at the given level and hand the work to that network's manager,
 * often passing the level along so the next one can be tried. init settles the order from the
 * installer id, initializes the SDKs it names and fills the manager fields, so it has to run
 * before the other instance methods. Interstitials and splashes go through
 * showInterstitialWithCallback, which queues the caller's Callable in CallableRegistry for
 * runPendingCallback. Shared state is split between static fields (networkOrder, currentActivity,
 * debugMode) and the singleton's fields (interShown, pendingInterRequests, lastInterTime).
 */
package ads.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import es.dmoral.toasty.Toasty;

import com.ads.FakeInterActivity;
import com.ads.control.vendors.huawei.HuaweiSplashActivity;
import com.billing.FeatureExplainerBillingActivity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.zzadz;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.mail.outlook.hotmail.email.R;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import app.ads.manager.AdEventHandler;
import app.ads.manager.CallableRegistry;
import ads.facebook.FacebookAdManager;
import ads.facebook.FacebookNativeListener;
import ads.facebook.NativeBannerListener;
import ads.admob.BannerAdListener;
import ads.admob.NativeAdFailListener;
import ads.admob.NativeAdLoadedListener2;
import ads.admob.BannerLoadListener;
import ads.admob.FallbackAdListener;
import ads.admob.NativeAdLoadedListener;
import ads.admob.AdMobProvider;
import ads.admob.GoogleAdManager;
import ads.manager.control.huawei.AdModuleManager;
import ads.manager.control.huawei.HuaweiInterListener;
import ads.manager.control.mopub.MoPubBannerListener;
import ads.manager.control.mopub.MoPubNativeListener;
import ads.manager.control.mopub.MoPubNetworkManager;
import analytics.AnalyticsTracker;
import billing.BillingHelper;
import e.n.b.c.i.a.fj2;
import e.n.b.c.i.a.g5;
import e.n.b.c.i.a.ja;
import e.n.b.c.i.a.ji2;
import e.n.b.c.i.a.kj2;
import e.n.b.c.i.a.rl2;
import e.n.b.c.i.a.ul2;
import e.n.b.c.i.a.yi2;
import e.n.b.c.i.a.yj2;
import installer.InstallerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public class AdManager {
    /**
     * Used both as this class's log tag and as one of the entries the constructor adds to
     * loggableTags, so log(TAG, ...) calls from this class are printed.
     */
    public static String TAG = "e.a.a.a";
    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;

    /**
     * Static, and set from init's debugEnabled argument. It gates the debug toasts and the
     * exception log in init's catch block.
     */
    public static boolean debugMode;
    /**
     * When the ADMOB network is initialized, these ids are copied into a fresh list and passed to
     * the MobileAds request configuration; setting this to null before init gives an empty list.
     */
    public static List<String> testDeviceIds = Arrays.asList(
            "80C3EA20782D61CDE85617121A3724BE","3AE3CF71E65192B05BABF4B8610466E7");
    /**
     * The foreground activity, where a live activity is needed: the Huawei interstitial load and
     * show, the Huawei splash screen and the remove-ads button. loadInterstitial skips the Huawei
     * load when it is null, but showSplash and showInterstitial use it directly.
     */
    public static Activity currentActivity = null;
    /**
     * Compared ignoring case with a caller's reason. A match sends showInterstitialWithCallback to
     * showSplash and changes how loadInterstitial treats a HUAWEI level.
     */
    public static String splashReason = "SPLASH";
    /**
     * The waterfall: each entry is a network name, and its index is the level every load, show and
     * render method takes. It is null until init or other code sets it, and an empty list means no
     * ad is ever requested.
     */
    public static List<String> networkOrder = null;
    /**
     * Only messages whose tag is in this list reach Logcat through log(); the constructor fills
     * it.
     */
    public static List<String> loggableTags = new ArrayList<>();
    /**
     * Set by init to wall-clock milliseconds; log() subtracts it to print the time since init.
     */
    public static long initTime;

    /**
     * Set by init and used for resources, toasts, billing checks and starting the fake
     * interstitial, so most instance methods need init to have run first.
     */
    public Context context;
    /**
     * The five manager fields are filled at the end of init, so init must run before any load,
     * show or render call dereferences them.
     */
    public FacebookAdManager fbManager = null;
    public MoPubNetworkManager mopubManager = null;
    public AdMobProvider admobManager = null;
    public GoogleAdManager admanagerManager = null;
    public AdModuleManager huaweiManager = null;
    public AlertDialog exitDialog = null;
    /**
     * Main-thread handler that is replaced on each showInterstitialWithCallback call and used to
     * post that call's 5000 ms timeout.
     */
    public Handler handler;
    public String label;
    public Drawable icon;
    public int iconRes;

    /**
     * Epoch milliseconds of the last interstitial, compared with R.integer.inter_interval seconds
     * in showInterstitialWithCallback. This class only gives it its initial 0, which makes the
     * elapsed time on a first check span decades.
     */
    public long lastInterTime = 0;
    /**
     * Number of delayed loads queued by scheduleInterLoad; the zero check there keeps it at 0 or
     * 1.
     */
    public int pendingInterRequests = 0;
    public boolean interShown = false;
    public boolean nativeLoadInProgress = false;
    public UnifiedNativeAd googleNativeAd;

    /**
     * Prints text only when its tag is in loggableTags. The text is right-aligned in a
     * 100-character field, and anything over 100 characters is cut to its first 99 plus "..". The
     * milliseconds since initTime are then appended, so "init FAN" becomes 92 spaces, "init FAN"
     * and " : (15 ms since init)".
     */
    public static void log(String TAG, String text) {
        if (loggableTags != null && loggableTags.contains(TAG)) {
            String msg = String.format("%1$100s", text.length() > 100 ? text.substring(0, 99) + ".." : text);
            msg += " : (" + (Calendar.getInstance().getTimeInMillis() - initTime) + " ms since init)";

            // The level comes from the whole lower-cased message, checked in this order: "inter"
            // (which also catches "interstitial") gives error, then "banner" gives debug, "init "
            // with its space gives verbose, and anything else gives info. "loadInter - FAN" logs
            // as an error, while "init" logs as verbose because the appended " : (" puts a space
            // after it.
            if(msg.toLowerCase().contains("inter")){
                Log.e(TAG, msg);
            }else if(msg.toLowerCase().contains("banner")){
                Log.d(TAG, msg);
            }
            else if(msg.toLowerCase().contains("init ")){
                Log.v(TAG, msg);
            }else {
                Log.i(TAG, msg);
            }
        }
    }

    public void init(Context context, boolean debugEnabled){
        // Each analytics call sits in its own try, so a failing tracker cannot stop ad setup.
        try {
            AnalyticsTracker.getInstance().logEvent("ad_module_init_start",null);
        }catch (Exception e){
            Log.e(TAG,"exception = "+e.getMessage());
        }

        log(TAG,"init");
        initTime = Calendar.getInstance().getTimeInMillis();
        interShown = false;
        // The installer id feeds both the analytics event below and the choice of networkOrder.
        String installerID = InstallerUtils.getInstallerId(context);
        Log.d(TAG,"installerID = "+installerID);
        try {
            HashMap<String,String> props = new HashMap<>();
            props.put("SOURCE",installerID);
            AnalyticsTracker.getInstance().logEvent("installer_identified",props);
        }catch (Exception e){
            Log.e(TAG,"exception = "+e.getMessage());
        }
        // A networkOrder set before init is kept. Google Play installs get FAN then ADMANAGER, and
        // Huawei installs get HUAWEI. A null or any other installer id falls back to the Play order.
        if(networkOrder == null){
            if(installerID != null) {
                if ("google play store".equals(installerID)) {
                    networkOrder = Arrays.asList("FAN", "ADMANAGER");
                }else if ("huawei app store".equals(installerID)) {
                    networkOrder = Arrays.asList("HUAWEI");
                }else {
                    networkOrder = Arrays.asList("FAN", "ADMANAGER");
                }
            }else{
                networkOrder = Arrays.asList("FAN", "ADMANAGER");
            }
        }

        // With debugEnabled set and R.bool.ads_enabled false, the order becomes empty. The loop
        // below then initializes nothing, and each later load or show falls straight to its
        // past-the-end branch.
        if(debugEnabled && !context.getResources().getBoolean(R.bool.ads_enabled)){
            Log.d(TAG,"setting ordering to null since ads_enabled is false && it is a debug APP");
            networkOrder = Arrays.asList();
        }

        // One try covers the whole loop, so an exception while initializing one network skips the
        // networks after it. The exception is reported to analytics and init carries on.
        try {
            // Names are initialized in list order; a name with no case here, such as FAN_BKP, is
            // only logged.
            for (String AdNetwork : networkOrder){
                log(TAG,"init "+AdNetwork);
                switch (AdNetwork){
                    // MOPUB initializes the Facebook manager as well as MoPub; the MoPub requests
                    // built later register a FacebookAdRenderer.
                    case "MOPUB":
                        FacebookAdManager.getInstance().init(context,debugEnabled);
                        if (MoPubNetworkManager.instance == null) {
                            MoPubNetworkManager.instance = new MoPubNetworkManager();
                        }
                        MoPubNetworkManager.instance.init(context,debugEnabled);
                        break;
                    case "FAN":
                        FacebookAdManager.getInstance().init(context,debugEnabled);
                        break;
                    // The ADMOB manager is wired to this instance, and the request configuration
                    // carrying the test devices is set before MobileAds.initialize runs.
                    case "ADMOB": {
                        if (AdMobProvider.instance == null) {
                            AdMobProvider.instance = new AdMobProvider();
                        }
                        AdMobProvider admob = AdMobProvider.instance;
                        admob.context = context;
                        admob.debugEnabled = debugEnabled;
                        admob.adManager = getInstance();
                        // A copy of the static list is what goes to the SDK, and a null static
                        // list yields an empty copy.
                        List<String> testDeviceIds = new ArrayList<>();
                        testDeviceIds.clear();
                        if (AdManager.testDeviceIds != null) {
                            testDeviceIds.addAll(AdManager.testDeviceIds);
                        }
                        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds, null));
                        MobileAds.initialize(context,null);
                        break;
                    }
                    case "ADMANAGER": {
                        if (GoogleAdManager.instance == null) {
                            GoogleAdManager.instance = new GoogleAdManager();
                        }
                        GoogleAdManager googleAdManager = GoogleAdManager.instance;
                        googleAdManager.context = context;
                        googleAdManager.debugEnabled = debugEnabled;
                        googleAdManager.adManager = getInstance();
                        // The network's position in the order is passed on; for example, ADMANAGER
                        // gets 1 in the Play order [FAN, ADMANAGER].
                        googleAdManager.initialize(networkOrder.indexOf(AdNetwork));
                        break;
                    }
                    case "HUAWEI": {
                        AdModuleManager huawei = AdModuleManager.getInstance();
                        huawei.context = context;
                        huawei.debugEnabled = debugEnabled;
                        huawei.adManager = getInstance();
                        // The Huawei module manager gets context, debug flag and this instance
                        // before the Huawei ads SDK is started.
                        HwAds.init(context);
                        break;
                    }
                }
            }
        }catch (Exception e){
            if(debugMode)log(TAG,e.getMessage());
            AnalyticsTracker.getInstance().logException(TAG+" > init", e);

        }
        log(TAG,"package name = "+context.getPackageName());

        // debugMode is a static field, so this assignment sets it for every reader of
        // AdManager.debugMode.
        this.debugMode = debugEnabled;
        this.context = context;
        // every network manager is created only once, here
        this.fbManager = FacebookAdManager.getInstance();
        // The singletons are also created here when the loop did not create them, for example with
        // an empty or HUAWEI-only order. This way the AdMob, Ad Manager and MoPub fields are set
        // even when the order never named them.
        if (AdMobProvider.instance == null) {
            AdMobProvider.instance = new AdMobProvider();
        }
        this.admobManager = AdMobProvider.instance;
        if (GoogleAdManager.instance == null) {
            GoogleAdManager.instance = new GoogleAdManager();
        }
        this.admanagerManager = GoogleAdManager.instance;
        if (MoPubNetworkManager.instance == null) {
            MoPubNetworkManager.instance = new MoPubNetworkManager();
        }
        this.mopubManager = MoPubNetworkManager.instance;
        this.huaweiManager = AdModuleManager.getInstance();
    }

    /**
     * Live banner load for one level. It needs a view holding shimmer_container and
     * banner_container, and a non-null networkOrder. Each handled name starts an asynchronous load
     * whose listener receives the view and the level, while an NA unit moves straight to network +
     * 1. A level past the end, or a name with no case such as HUAWEI, hides the container and
     * stops the shimmer.
     */
    @Deprecated
    public void loadBanner(final Activity activity,final View view, final int network) {

        // The shimmer runs as a placeholder from here until a listener or the fallback at the end
        // of this method hides it.
        final ShimmerFrameLayout containerShimmerBanner = view.findViewById(R.id.shimmer_container);
        containerShimmerBanner.setVisibility(View.VISIBLE);
        containerShimmerBanner.startShimmer();
        final LinearLayout nativeAdcontainer = view.findViewById(R.id.banner_container);
        if (networkOrder.size() > network) {
            String ad_network = getNetworkName(network);
            log(TAG, "loadBanner - " + ad_network);
            switch (ad_network) {
                case "ADMANAGER": {
                    GoogleAdManager googleAdManager = admanagerManager;
                    try {
                        PublisherAdView adView = new PublisherAdView(activity);
                        String adUnitId = activity.getString(R.string.admanager_banner);
                        // The test unit is used only when debugEnabled and R.bool.test_admanager
                        // are both true. The NA check runs on the chosen id, so a debug build with
                        // the test flag still sends a request when the real unit is NA.
                        String unitId = googleAdManager.debugEnabled && googleAdManager.context.getResources().getBoolean(R.bool.test_admanager)
                                ? activity.getString(R.string.admanager_test_banner) : adUnitId;
                        // "NA" marks a disabled ad unit, so the next network is tried
                        if (unitId.equalsIgnoreCase("NA")) {
                            googleAdManager.adManager.loadBanner(activity, view, network + 1);
                            return;
                        }
                        adView.setAdUnitId(unitId);
                        nativeAdcontainer.addView(adView);
                        // The adaptive width is in dp: pixel width divided by density, truncated.
                        // For example, a 1080-pixel screen at density 2.625 gives 411.
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getMetrics(metrics);
                        adView.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
                        PublisherAdRequest request = googleAdManager.createAdRequest();
                        adView.l.j(request.a);
                        // The listener receives everything loadBanner itself took, plus both
                        // containers and the unit id.
                        adView.setAdListener(new BannerAdListener(googleAdManager, activity, view, network,
                                containerShimmerBanner, nativeAdcontainer, unitId));
                        return;
                    } catch (Exception e) {
                        log(GoogleAdManager.TAG, "exception rendering banner - message = " + e.getMessage());
                        return;
                    }
                }
                case "FAN_BKP":
                case "FAN": {
                    FacebookAdManager facebook = fbManager;
                    // A new NativeAdLayout fills the banner container, aligned to the bottom with
                    // no margins, and is handed to the listener.
                    NativeAdLayout nativeAdLayout = new NativeAdLayout(facebook.context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(0, 0, 0, 0);
                    nativeAdcontainer.addView(nativeAdLayout, params);
                    String placementId = null;
                    // FAN and FAN_BKP read different placement strings. Since the index was
                    // already checked, this name is the same as ad_network.
                    String networkName = networkOrder.get(network);
                    if (networkName.equalsIgnoreCase("FAN")) {
                        placementId = facebook.context.getResources().getString(R.string.fb_banner);
                    } else if (networkName.equalsIgnoreCase("FAN_BKP")) {
                        placementId = facebook.context.getResources().getString(R.string.fb_banner_2);
                    }
                    NativeBannerAd nativeBannerAd = new NativeBannerAd(facebook.context, placementId);
                    // A null id (neither name matched) or an NA id skips to network + 1 without
                    // loading.
                    if (placementId != null && !placementId.equalsIgnoreCase("NA")) {
                        NativeBannerListener listener = new NativeBannerListener(facebook, nativeBannerAd, nativeAdLayout,
                                containerShimmerBanner, nativeAdcontainer, activity, view, network);
                        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
                        return;
                    }
                    facebook.adManager.loadBanner(activity, view, network + 1);
                    return;
                }
                case "ADMOB": {
                    AdMobProvider admob = admobManager;
                    try {
                        AdView adView = new AdView(activity);
                        String adUnitId = activity.getString(R.string.google_banner);
                        // Unlike ADMANAGER, the NA check here runs on the real unit before the
                        // debug swap, so NA skips this level in debug builds too.
                        if (adUnitId.equalsIgnoreCase("NA")) {
                            admob.adManager.loadBanner(activity, view, network + 1);
                            return;
                        }
                        String unitId = admob.debugEnabled ? activity.getString(R.string.google_test_banner) : adUnitId;
                        adView.setAdUnitId(unitId);
                        nativeAdcontainer.addView(adView);
                        adView.setAdSize(admob.createAdSize(activity));
                        ul2 requestBuilder = new ul2();
                        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        rl2 request = new rl2(requestBuilder);
                        adView.l.j(request);
                        adView.setAdListener(new BannerLoadListener(admob, activity, view, network,
                                containerShimmerBanner, nativeAdcontainer, unitId));
                        return;
                    } catch (Exception e) {
                        // the banner is simply not shown
                        return;
                    }
                }
                // MoPub serves this banner as a native ad flagged with the native_banner local
                // extra. Three renderers are registered, one for MoPub's static ads, one for
                // Facebook ads and one for Google ads, each bound to its own layout.
                case "MOPUB": {
                    MoPubNetworkManager mopub = mopubManager;
                    MoPubBannerListener listener = new MoPubBannerListener(mopub, view, nativeAdcontainer,
                            containerShimmerBanner, activity, network);
                    String adUnitId = mopub.context.getResources().getString(R.string.mopub_banner);
                    MoPubNative moPubNative = new MoPubNative(mopub.context, adUnitId, listener);
                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put("native_banner", Boolean.TRUE);
                    moPubNative.setLocalExtras(extras);
                    moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item)
                            .titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image)
                            .iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                    FacebookAdRenderer.FacebookViewBinder binder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_banner_ad_layout_fb)
                            .titleId(R.id.native_ad_title).textId(R.id.native_ad_title)
                            .sponsoredNameId(R.id.native_ad_sponsored_label).adIconViewId(R.id.native_icon_view)
                            .advertiserNameId(R.id.native_ad_social_context)
                            .callToActionId(R.id.native_ad_call_to_action)
                            .adChoicesRelativeLayoutId(R.id.ad_choices_container).build();
                    moPubNative.registerAdRenderer(new FacebookAdRenderer(binder));
                    moPubNative.registerAdRenderer(new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.admob_mopub_native_banner_layout)
                            .iconImageId(R.id.native_icon_image).titleId(R.id.native_title).textId(R.id.native_text)
                            .callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                    moPubNative.makeRequest();
                    return;
                }
                // A name with no case here, HUAWEI among them, reaches the hiding code below, just
                // like a level past the end.
                default:
                    break;
            }
        }
        // Reached only when no load was started; hiding the container and shimmer keeps an empty
        // placeholder off the screen.
        nativeAdcontainer.setVisibility(View.GONE);
        containerShimmerBanner.stopShimmer();
        containerShimmerBanner.setVisibility(View.GONE);

    }

    /**
     * Starts loading, not showing, an interstitial at one level. For every name except HUAWEI both
     * branches call the same manager method, so the splash reason only changes the HUAWEI case. A
     * null order, a level past the end or an unknown name loads nothing.
     */
    public void loadInterstitial(final int network, String reason) {
        log(TAG, "-------------------------LOAD NEW LEVEL ( INTER )------------------ "+"level = "+network+", reason = "+reason);
        if (AdManager.networkOrder != null) {
            if(AdManager.networkOrder.size() > network) {
                String ad_network = getNetworkName(network);
                log(TAG, "loadInter - " + ad_network);
                    // A splash request at a HUAWEI level loads nothing here and goes on to
                    // showSplash at network + 1, which runs the pending callback once the order is
                    // used up.
                    if(splashReason.equalsIgnoreCase(reason)){
                        switch (ad_network) {
                            case "ADMOB":
                                admobManager.loadInterstitial(network, reason, true);
                                break;
                            case "ADMANAGER":
                                admanagerManager.loadInterstitial(network,reason,true);
                                break;
                            case "FAN_BKP":
                            case "FAN":
                                fbManager.loadInterstitial(network,reason,true);
                                break;
                            case "MOPUB":
                                mopubManager.loadInterstitial(network, reason, true);
                                break;
                            case "HUAWEI": {
                                AdModuleManager huawei = huaweiManager;
                                log(AdEventHandler.tag, "loadSplash, network = " + getNetworkName(network) + " & reason = " + reason);
                                Log.d(AdEventHandler.tag, "onSplashFailedToShow, network =" + network);
                                huawei.adManager.showSplash(network + 1, false);
                                break;
                            }
                        }
                    }else {
                        switch (ad_network) {
                            case "ADMOB":
                                admobManager.loadInterstitial(network, reason, true);
                                break;
                            case "ADMANAGER":
                                admanagerManager.loadInterstitial(network, reason, true);
                                break;
                            case "FAN_BKP":
                            case "FAN":
                                fbManager.loadInterstitial(network, reason, true);
                                break;
                            case "MOPUB":
                                mopubManager.loadInterstitial(network, reason, true);
                                break;
                            case "HUAWEI": {
                                AdModuleManager huawei = huaweiManager;
                                log(AdModuleManager.TAG, "loadInter");
                                // The Huawei ad is built on currentActivity and stored on the
                                // Huawei manager, where showInterstitial checks isLoaded; without
                                // an activity no Huawei load is made.
                                Activity activity = currentActivity;
                                if (activity == null) {
                                    break;
                                }
                                huawei.interstitialAd = new InterstitialAd(currentActivity);
                                String adId = activity.getResources().getString(R.string.huawei_inter);
                                huawei.interstitialAd.setAdId(adId);
                                AdParam adParam = new AdParam.Builder().build();
                                huawei.interstitialAd.setAdListener(new HuaweiInterListener(huawei, network));
                                huawei.interstitialAd.loadAd(adParam);
                                break;
                            }
                        }
                    }
            }
        }

        // Only a null order produces this debug toast; an empty order does not.
        if(networkOrder == null && debugMode){
            Toasty.error(context,"Ordering is null").show();
        }
    }

    /**
     * Live native load for one level into fl_adplaceholder, which is looked up in view or, when
     * view is null, in the activity. Only FAN, ADMOB, ADMANAGER and MOPUB start a load here;
     * FAN_BKP, HUAWEI or any other name starts nothing and leaves the shimmer running.
     * networkOrder must not be null.
     */
    @Deprecated
    public void loadNative(final Activity activity,final View view, final int network) {
        Log.d(TAG, "load native, network = "+network);

        nativeLoadInProgress = false;
        FrameLayout frameLayout = null;
        ShimmerFrameLayout containerShimmer = null;
        if(view == null) {
            frameLayout = activity.findViewById(R.id.fl_adplaceholder);
            containerShimmer = activity.findViewById(R.id.shimmer_container);
        }else{
            frameLayout = view.findViewById(R.id.fl_adplaceholder);
            containerShimmer = view.findViewById(R.id.shimmer_container);
        }

        // A missing shimmer is tolerated; the listeners then receive null for it.
        if(containerShimmer != null){
            containerShimmer.setVisibility(View.VISIBLE);
            containerShimmer.startShimmer();
        }else {
            log(TAG, "container shimmer still null");
        }
        final FrameLayout finalFrameLayout = frameLayout;
        final ShimmerFrameLayout finalContainerShimmer = containerShimmer;

        if (networkOrder.size() > network) {
            String ad_network = networkOrder.get(network);
            log(TAG, "loadNative - " + ad_network);
            switch (ad_network) {
                case "FAN": {
                    FacebookAdManager facebook = fbManager;
                    String placementId = facebook.context.getResources().getString(R.string.fb_native);
                    NativeAd nativeAd = new NativeAd(facebook.context, placementId);
                    FacebookNativeListener listener = new FacebookNativeListener(facebook, activity, view, network,
                            nativeAd, finalFrameLayout, finalContainerShimmer);
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
                    break;
                }
                case "ADMOB": {
                    AdMobProvider admob = admobManager;
                    // Both Google branches build the same options: native video starts with sound,
                    // since startMuted is false.
                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    videoOptionsBuilder.startMuted = false;
                    VideoOptions videoOptions = videoOptionsBuilder.build();
                    NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                    optionsBuilder.videoOptions = videoOptions;
                    NativeAdOptions nativeAdOptions = optionsBuilder.build();
                    String adUnitId = activity.getString(R.string.google_native);
                    // An NA unit is handed to the AdMob manager's retryBannerRender instead of being
                    // requested.
                    if (adUnitId.equalsIgnoreCase("NA")) {
                        admob.retryBannerRender(activity, view, network);
                        break;
                    }
                    String unitId = admob.debugEnabled ? activity.getString(R.string.google_test_ad_native) : adUnitId;
                    Objects.requireNonNull(activity, "context cannot be null");
                    yi2 clientFactory = kj2.j.b;
                    ja adapterCreator = new ja();
                    yj2 adLoaderBuilder = new fj2(clientFactory, activity, unitId, adapterCreator).b(activity, false);
                    NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(admob, finalFrameLayout,
                            activity, finalContainerShimmer);
                    try {
                        // Each builder step has its own try, so a failed listener or options setup
                        // is only logged and the loader is still built.
                        adLoaderBuilder.h3(new g5(loadedListener));
                    } catch (RemoteException ex) {
                        e.n.b.c.d.a.m3("Failed to add google native ad listener", ex);
                    }
                    // FallbackAdListener receives the same activity, view and level as this call.
                    FallbackAdListener adListener = new FallbackAdListener(admob, activity, view, network);
                    try {
                        adLoaderBuilder.P2(new ji2(adListener));
                    } catch (RemoteException ex) {
                        e.n.b.c.d.a.m3("Failed to set AdListener.", ex);
                    }
                    try {
                        adLoaderBuilder.a5(new zzadz(nativeAdOptions));
                    } catch (RemoteException ex) {
                        e.n.b.c.d.a.m3("Failed to specify native ad options", ex);
                    }
                    AdLoader adLoader;
                    // If the loader cannot be built, the failure listener is called directly with
                    // code 0, so the failure path runs just as for a refused request.
                    try {
                        adLoader = new AdLoader(activity, adLoaderBuilder.I6());
                    } catch (RemoteException ex) {
                        e.n.b.c.d.a.d3("Failed to build AdLoader.", ex);
                        adLoader = null;
                        adListener.onAdFailedToLoad(0);
                        break;
                    }
                    // AdMob native uses a plain request, while the Ad Manager branch below builds
                    // its request through createAdRequest().
                    adLoader.loadAd(new PublisherAdRequest.Builder().build());
                    break;
                }
                case "ADMANAGER": {
                    GoogleAdManager googleAdManager = admanagerManager;
                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    videoOptionsBuilder.startMuted = false;
                    VideoOptions videoOptions = videoOptionsBuilder.build();
                    NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
                    optionsBuilder.videoOptions = videoOptions;
                    NativeAdOptions nativeAdOptions = optionsBuilder.build();
                    String adUnitId = activity.getString(R.string.admanager_native);
                    // Same test-unit rule as the ADMANAGER banner, but there is no NA check here,
                    // so an NA id is requested as it is.
                    String unitId = googleAdManager.debugEnabled && googleAdManager.context.getResources().getBoolean(R.bool.test_admanager)
                            ? activity.getString(R.string.admanager_test_native) : adUnitId;
                    Objects.requireNonNull(activity, "context cannot be null");
                    yi2 clientFactory = kj2.j.b;
                    ja adapterCreator = new ja();
                    yj2 adLoaderBuilder = new fj2(clientFactory, activity, unitId, adapterCreator).b(activity, false);
                    NativeAdLoadedListener2 loadedListener = new NativeAdLoadedListener2(googleAdManager,
                            finalFrameLayout, activity, finalContainerShimmer);
                    try {
                        adLoaderBuilder.h3(new g5(loadedListener));
                    } catch (RemoteException ex) {
                        e.n.b.c.d.a.m3("Failed to add google native ad listener", ex);
                    }
                    NativeAdFailListener adListener = new NativeAdFailListener(googleAdManager, unitId,
                            activity, view, network);
                    try {
                        adLoaderBuilder.P2(new ji2(adListener));
                    } catch (RemoteException ex) {
                        e.n.b.c.d.a.m3("Failed to set AdListener.", ex);
                    }
                    try {
                        adLoaderBuilder.a5(new zzadz(nativeAdOptions));
                    } catch (RemoteException ex) {
                        e.n.b.c.d.a.m3("Failed to specify native ad options", ex);
                    }
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(activity, adLoaderBuilder.I6());
                    } catch (RemoteException ex) {
                        e.n.b.c.d.a.d3("Failed to build AdLoader.", ex);
                        adLoader = null;
                        adListener.onAdFailedToLoad(0);
                        break;
                    }
                    adLoader.loadAd(googleAdManager.createAdRequest());
                    break;
                }
                // The MoPub native request registers the same three kinds of renderer as the
                // banner, but with media views and an empty extras map instead of the
                // native_banner flag.
                case "MOPUB": {
                    MoPubNetworkManager mopub = mopubManager;
                    MoPubNativeListener listener = new MoPubNativeListener(mopub, view, finalFrameLayout,
                            finalContainerShimmer, activity, network);
                    String adUnitId = mopub.context.getResources().getString(R.string.mopub_native);
                    MoPubNative moPubNative = new MoPubNative(mopub.context, adUnitId, listener);
                    moPubNative.setLocalExtras(new HashMap<>());
                    moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item)
                            .titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image)
                            .iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                    FacebookAdRenderer.FacebookViewBinder binder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_layout_fb_v2)
                            .titleId(R.id.native_ad_title).textId(R.id.native_ad_body)
                            .sponsoredNameId(R.id.native_ad_sponsored_label).mediaViewId(R.id.native_ad_media)
                            .adIconViewId(R.id.native_ad_icon).advertiserNameId(R.id.native_ad_social_context)
                            .callToActionId(R.id.native_ad_call_to_action)
                            .adChoicesRelativeLayoutId(R.id.ad_choices_container).build();
                    moPubNative.registerAdRenderer(new FacebookAdRenderer(binder));
                    moPubNative.registerAdRenderer(new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.admob_mopub_native_layout)
                            .mediaLayoutId(R.id.native_media_layout).iconImageId(R.id.native_icon_image)
                            .titleId(R.id.native_title).textId(R.id.native_text).callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                    moPubNative.makeRequest();
                    break;
                }
            }
        } else {
            // Reached when network is at or past the size of the order; the shimmer and the whole
            // view are hidden, where there are.
            if (containerShimmer != null) {
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows an interstitial around a caller's step. The callback is queued, and runPendingCallback
     * later runs it from this class when the show is skipped, the order runs out or the timeout
     * fires. With force true the R.integer.inter_interval gap is enforced; with force false it is
     * ignored.
     */
    public void showInterstitialWithCallback(final Callable<?> callback, boolean force, String reason) {
        handler = new Handler(Looper.getMainLooper());
        log(TAG,"showInterstitial, reason = "+reason);
        // After 5000 ms the newest pending callback is run unless an interstitial has been marked
        // shown or this call's callback has already run, so the caller is not left waiting. The
        // handler field is replaced on every call, but timeouts posted earlier still fire.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!CallableRegistry.getInstance().callbacks.contains(callback)){
                    return;
                }
                if(!interShown){
                    Log.e(TAG,"inter callback timeout");
                    runPendingCallback();
                }else{
                    // With interShown true the timeout leaves the callback queued; only debug
                    // builds show a toast.
                    if(debugMode)Toasty.info(context,"cannot timeout since the inter is not screen").show();
                }
            }
        },5000);
        log(TAG,"showInterstitial");
        CallableRegistry registry = CallableRegistry.getInstance();
        Log.d(CallableRegistry.TAG, "addNewCallback");
        // The callback is queued before any show path starts, so each branch below, and any
        // listener, can find it in the registry.
        registry.callbacks.add(callback);
        refreshBilling();
        long elapsed = System.currentTimeMillis() - lastInterTime;
        // The interval resource is in seconds. With inter_interval at 30 and the last interstitial
        // 10 s ago, elapsed is 10000 ms, which is not above 30000, so longAgo is false.
        boolean longAgo = elapsed > context.getResources().getInteger(R.integer.inter_interval) * 1000;
        log(TAG,"long ago? ="+longAgo+" current = "+elapsed/1000+" ( allow when = "+context.getResources().getInteger(R.integer.inter_interval)+")");
        // The show is skipped and the callback runs at once when force is true and the interval
        // has not passed, or when R.bool.ads_enabled is false. Both show paths start at level 0
        // with force false.
        if ((!longAgo && force) || !context.getResources().getBoolean(R.bool.ads_enabled)) {
            log(TAG,"not the right time to show inter");
            runPendingCallback();
        } else if(splashReason.equalsIgnoreCase(reason)){
            showSplash(0,false);
        }else {
            showInterstitial(0, false);
        }
    }

    /**
     * Walks the levels. Levels 0 to size-1 are real networks, level size is the fake interstitial,
     * and anything above that gives up by scheduling a reload and running the callback. With [FAN,
     * ADMANAGER], level 2 is the fake interstitial and level 3 gives up. A name with no case at a
     * valid level does nothing and leaves the callback to the 5000 ms timeout.
     */
    public void showInterstitial(final int network, boolean force){
        Log.d(TAG,"showInterstitial - network = "+network);
        if (networkOrder != null) {
            if (networkOrder.size() > network) {
                String ad_network = getNetworkName(network);
                log(TAG,"showInterstitial - "+ad_network);
                switch (ad_network) {
                    case "MOPUB":
                      mopubManager.showInterstitial(network,force);
                        break;
                    case "FAN_BKP":
                    case "FAN":
                        fbManager.showInterstitial(network,force);
                        break;
                    case "ADMOB":
                        admobManager.showInterstitial(network,force);
                        break;
                    case "ADMANAGER":
                        admanagerManager.showInterstitial(network,force);
                        break;
                    case "HUAWEI": {
                        AdModuleManager huawei = huaweiManager;
                        log(AdEventHandler.tag, "showInter, level = " + network);
                        InterstitialAd interstitialAd = huawei.interstitialAd;
                        // The ad is shown only if the one from loadInterstitial has loaded;
                        // otherwise the Huawei manager's onInterNotReady receives the level and
                        // force.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            huawei.interstitialAd.show(currentActivity);
                            break;
                        }
                        huawei.onInterNotReady(network, force);
                        break;
                    }
                }
            }else if(networkOrder.size() == network){
                // interShown is set by onInterShown and cleared by init and by onInterDismissed
                // when any interstitial, the fake one included, closes. While one is marked shown,
                // the fake one is skipped and the chain moves on to the give-up level.
                if (!interShown && context.getResources().getBoolean(R.bool.fake_inter_enabled)) {
                    log(TAG,"showInterstitial - "+"FakeInter");
                    Intent intent = new Intent(context, FakeInterActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from the stored context even when
                    // it is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    showInterstitial(network + 1, force);
                }
            }else {
                // Past the fake level the ad chain is over: a delayed reload is queued and the
                // newest callback runs.
                scheduleInterLoad();
                runPendingCallback();
            }
        }else{
            // With a null order nothing can be shown, so the callback runs right away.
            log(TAG,"ordering is NULL");
            runPendingCallback();
        }
    }


    /**
     * Shows the exit dialog from exit_dialog with a preloaded native ad inside it. The disconnect
     * button runs the callback, or finishes the activity when the callback is null; the cancel
     * button closes the dialog.
     */
    public void showExitDialog(final Activity activity, final Callable<Void> callback) {
        log(TAG,"showExitDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View layout = activity.getLayoutInflater().inflate(R.layout.exit_dialog, null);
        builder.setView(layout);
        // exitDialog keeps the newest dialog so the cancel listener can dismiss it. The dialog is
        // shown before findViewById so the inflated layout is in place for the lookups.
        exitDialog = builder.create();
        exitDialog.show();
        View adRoot = exitDialog.findViewById(R.id.rootNativeAdView);
        if(adRoot == null) {
            log(TAG, "rootNativeAdView is null");
        }
        // The level-0 preloaded native is rendered into the dialog. With a null adRoot,
        // renderPreloadedNative searches the activity's own layout instead.
        renderPreloadedNative(0, activity, adRoot);
        View disconnect_btn = exitDialog.findViewById(R.id.btn_disconnect);
        disconnect_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The disconnect button does not dismiss the dialog in either case; a callback
                // that throws only has its stack trace printed.
                if(callback == null){
                    activity.finish();
                }else {
                    try {
                        callback.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        View cancel_btn = exitDialog.findViewById(R.id.btn_cancel);
        // Cancel only dismisses the dialog; neither the callback nor finish() is called.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    exitDialog.dismiss();
            }
        });
    }

    /**
     * Returns the name at a level, or the string "null" for a negative or too-large level or a
     * null order, so the switches that use it match no case instead of throwing.
     */
    public static String getNetworkName(int network) {
        if((networkOrder != null) && (network < networkOrder.size()) && (network > -1)) {
            return networkOrder.get(network);
        }else{
            return "null";
        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; no locking is
     * done.
     */
    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }
    /**
     * Registers the tags of this class and of the network managers with log(). The list is static,
     * so each construction appends them again, but log() only tests membership, so duplicates
     * change nothing.
     */
    public AdManager() {
        loggableTags.add(AdEventHandler.tag);
        loggableTags.add(FacebookAdManager.tag2);
        loggableTags.add(MoPubNetworkManager.TAG);
        loggableTags.add(GoogleAdManager.TAG);
        loggableTags.add(AdModuleManager.TAG);
        loggableTags.add(TAG);
    }

    /**
     * Asks BillingHelper to refresh when billing is enabled. It returns false in every case, and
     * no caller in this class uses the result.
     */
    public boolean refreshBilling(){
        if (BillingHelper.isBillingEnabled(context)) {
            BillingHelper.getInstance().refresh();
        }
        return false;
    }

    /**
     * Queues one delayed loadInterstitial(0) on the main thread. The delay is half of
     * inter_interval in whole seconds, by integer division: 45 gives 22, so 22000 ms, and 1 gives
     * 0 ms. While one load is pending, further calls only log.
     */
    public final void scheduleInterLoad() {
        log(TAG,"loadInterWithDelay, pendingDelayedRequests ="+pendingInterRequests);

        if (pendingInterRequests == 0) {
            pendingInterRequests++;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    log(TAG,"start loading interstitial");
                    loadInterstitial(0,"delayed load");
                    // The counter drops only after the load has started, so calls made during the
                    // wait are dropped, and the next call after it queues a new load.
                    pendingInterRequests--;
                }
            }, (context.getResources().getInteger(R.integer.inter_interval)/2) * 1000);
        }
    }
    /**
     * Called when an interstitial appears. It logs analytics, marks interShown and queues the next
     * load, so another ad is being fetched while this one is on screen.
     */
    public void onInterShown() {
        try {
            HashMap<String, String> props = new HashMap<>();
            AnalyticsTracker.getInstance().logEvent("inter_shown", props);
        }catch (Exception e){}
        try {
            // Stays true until the interstitial closes (onInterDismissed) or the next init. Both
            // the 5000 ms timeout and the fake-inter fallback check it.
            interShown = true;
            scheduleInterLoad();
        } catch (Exception e) {
            AnalyticsTracker.getInstance().logException(TAG+" > onInterShown", e);
            e.printStackTrace();
        }
    }

    public void setLabelAndIcon(String label, Drawable icon,int iconRes){
        this.label = label;
        this.icon = icon;
        this.iconRes = iconRes;
    }

    /**
     * Asks the manager at this level to preload a banner without rendering it. networkOrder must
     * not be null. A level past the end only logs, and a name with no case does nothing.
     */
    public void preloadBanner(int network,Activity activity) {
        log(TAG, "preloadBanner");
        refreshBilling();
        if (networkOrder.size() > network) {
            String ad_network = getNetworkName(network);
            log(TAG, "preloadBanner - " + ad_network);
            switch (ad_network) {
                case "FAN_BKP":
                case "FAN":
                    fbManager.preloadBanner(network, activity, true);
                    break;
                case "ADMOB":
                    admobManager.preloadBanner(network, activity, true);
                    break;
                case "ADMANAGER":
                    admanagerManager.preloadBanner(network, activity, true);
                    break;
                case "MOPUB":
                    mopubManager.preloadBanner(network, activity, true);
                    break;
                case "HUAWEI":
                    huaweiManager.preloadBanner(network, activity, true);
                    break;
            }
        } else {
            log(TAG, "nothing to preload. ordering is empty");
        }
    }

    /**
     * Same dispatch as preloadBanner, but for native ads; the level and the true flag are passed
     * unchanged to the manager.
     */
    public void preloadNative(int network, Activity activity) {
        log(TAG,"preloadNative");
        refreshBilling();
        if(networkOrder.size() > network) {
            String ad_network = getNetworkName(network);
            log(TAG,"preloadNative - "+ad_network);
                switch (ad_network) {
                    case "FAN_BKP":
                    case "FAN":
                        fbManager.preloadNative(network,activity,true);
                        break;
                    case "ADMOB":
                        admobManager.preloadNative(network,activity,true);
                        break;
                    case "ADMANAGER":
                        admanagerManager.preloadNative(network,activity,true);
                        break;
                    case "MOPUB":
                        mopubManager.preloadNative(network,activity,true);
                        break;
                    case "HUAWEI":
                        huaweiManager.preloadNative(network,activity,true);
                        break;
                }
        }else {
            log(TAG,"nothing to preload. Tried everything");
        }
    }

    /**
     * Shows a preloaded banner from a level. Unlike the native variant it needs a non-null view,
     * because banner_container is read from it, and the shimmer must exist. Past the last level it
     * falls back to a live loadBanner from level 0.
     */
    public void renderPreloadedBanner(final int network, final Activity activity,final View view) {
        Log.d(TAG,"renderPreloadedBanner, level = "+network);
        refreshBilling();
        FrameLayout frameLayout = null;
        ShimmerFrameLayout containerShimmer = null;
        if(view == null) {
            frameLayout = activity.findViewById(R.id.fl_adplaceholder);
            containerShimmer = activity.findViewById(R.id.shimmer_container);
        }else{
            frameLayout = view.findViewById(R.id.fl_adplaceholder);
            containerShimmer = view.findViewById(R.id.shimmer_container);
        }

        final ShimmerFrameLayout containerShimmerBanner = containerShimmer;
        final FrameLayout finalFrameLayout = frameLayout;

        containerShimmerBanner.setVisibility(View.VISIBLE);
        containerShimmerBanner.startShimmer();
        final LinearLayout nativeAdcontainer = view.findViewById(R.id.banner_container);
        // Old banner views are removed first, so rendering into the same view again does not stack
        // banners.
        nativeAdcontainer.removeAllViews();
        log(TAG,"renderPreloadedBanner");
            if (networkOrder.size() > network) {
                String ad_network = getNetworkName(network);
                log(TAG,"renderPreloadedBanner - "+ad_network);
                    switch (ad_network) {
                        case "FAN_BKP":
                        case "FAN":
                            fbManager.renderPreloadedBanner(network, activity, containerShimmerBanner, finalFrameLayout, nativeAdcontainer, view);
                            break;
                        case "ADMOB":
                            admobManager.renderPreloadedBanner(network, activity, containerShimmerBanner, finalFrameLayout, nativeAdcontainer, view);
                            break;
                        case "ADMANAGER":
                            admanagerManager.renderPreloadedBanner(network, activity, containerShimmerBanner, finalFrameLayout, nativeAdcontainer, view);
                            break;
                        case "MOPUB":
                            mopubManager.renderPreloadedBanner(network, activity, containerShimmerBanner, finalFrameLayout, nativeAdcontainer, view);
                            break;
                        case "HUAWEI":
                            huaweiManager.renderPreloadedBanner(network, activity, containerShimmerBanner, finalFrameLayout, nativeAdcontainer, view);
                            break;
                    }
            }else{
                log(TAG,"nothing to render from preloads(Banner). all levels tried. Trying live load");
                loadBanner(activity,view,0);
            }
    }

    /**
     * Shows a preloaded native ad from a level into fl_adplaceholder, looked up in view or the
     * activity. With billing enabled it also reveals and wires the remove-ads button. Past the
     * last level it falls back to a live loadNative from level 0.
     */
    public void renderPreloadedNative(final int network,final Activity activity,final View view) {
        Log.d(TAG,"renderPreloadedNative, network = "+network);
        FrameLayout frameLayout = null;
        ShimmerFrameLayout containerShimmer = null;
        if(view == null) {
            frameLayout = activity.findViewById(R.id.fl_adplaceholder);
            containerShimmer = activity.findViewById(R.id.shimmer_container);
        }else{
            frameLayout = view.findViewById(R.id.fl_adplaceholder);
            containerShimmer = view.findViewById(R.id.shimmer_container);
        }

        final ShimmerFrameLayout containerShimmerBanner = containerShimmer;
        final FrameLayout finalFrameLayout = frameLayout;
        refreshBilling();
        boolean billingEnabled = BillingHelper.isBillingEnabled(context);
        if(billingEnabled){
            Log.d(TAG,"billing enabled");

            // The remove-ads button is found by tag among the shimmer's siblings, so the shimmer's
            // parent must be a LinearLayout; without a shimmer there is no button.
            View billing_pro = containerShimmerBanner == null ? null
                    : ((LinearLayout)containerShimmerBanner.getParent()).findViewWithTag("remove_ads");
            if(billing_pro != null) {
                billing_pro.setVisibility(View.VISIBLE);
                // The click logs an analytics event and opens the billing screen on
                // currentActivity; with no current activity the click only logs.
                billing_pro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            HashMap<String, String> props = new HashMap<>();
                            props.put("location", "remove_ads_native_ad");
                            AnalyticsTracker.getInstance().logEvent("pro_button_pressed", props);
                        }catch (Exception e){}

                        if(AdManager.currentActivity != null) {
                            Activity topActivity = AdManager.currentActivity;
                            topActivity.startActivity(new Intent(topActivity, FeatureExplainerBillingActivity.class));
                        }
                    }
                });
            }
        }
        if(containerShimmerBanner != null) {
            containerShimmerBanner.setVisibility(View.VISIBLE);
            containerShimmerBanner.startShimmer();
        }else {
            log(TAG, "container shimmer still null");
        }
        log(TAG,"renderPreloadedNative");
        if (networkOrder.size() > network) {
            String ad_network = getNetworkName(network);
            log(TAG,"renderPreloadedNative - "+ad_network);
                switch (ad_network) {
                    case "FAN_BKP":
                    case "FAN":
                        fbManager.renderPreloadedNative(network,activity,containerShimmerBanner,finalFrameLayout,view);
                        break;
                    case "ADMOB":
                        admobManager.renderPreloadedNative(network,activity,containerShimmerBanner,finalFrameLayout,view);
                        break;
                    case "ADMANAGER":
                        admanagerManager.renderPreloadedNative(network,activity,containerShimmerBanner,finalFrameLayout,view);
                        break;
                    case "MOPUB":
                        mopubManager.renderPreloadedNative(network,activity,containerShimmerBanner,finalFrameLayout,view);
                        break;
                    case "HUAWEI":
                        huaweiManager.renderPreloadedNative(network,activity,containerShimmerBanner,finalFrameLayout,view);
                        break;
                }
        } else {
            log(TAG,"nothing to render from preloads (Native). all levels tried. Trying live load");
            loadNative(activity,view,0);
        }
    }

    /**
     * Runs at most one callback per call. The callback is removed before call(), so one that
     * throws is still dropped and never runs twice; the exception goes to analytics.
     */
    public void runPendingCallback() {
        CallableRegistry registry = CallableRegistry.getInstance();
        Log.d(CallableRegistry.TAG, "runCallback");
        try {
            ArrayList<Callable<?>> callbacks = registry.callbacks;
            // the most recently added callback runs first
            if (callbacks != null && callbacks.size() > 0) {
                callbacks.remove(callbacks.size() - 1).call();
            }
        } catch (Exception e) {
            Log.e(CallableRegistry.TAG, "Exception in runCallback");
            e.printStackTrace();
            AnalyticsTracker.getInstance().logException(CallableRegistry.TAG + " > runCallback", e);
        }
    }

    /**
     * Splash counterpart of showInterstitial with the same network dispatch, except for three
     * cases. HUAWEI opens HuaweiSplashActivity from currentActivity, and an unknown name runs the
     * callback at once. Past the last level there is no fake interstitial and no reload, only the
     * callback.
     */
    public void showSplash(final int network,boolean force) {
        Log.d(TAG,"showSplash - network = "+network);
        if (networkOrder != null && networkOrder.size() > network) {
                String ad_network = getNetworkName(network);
                log(TAG,"showSplash - "+ad_network);
                switch (ad_network) {
                    case "MOPUB":
                        mopubManager.showInterstitial(network,force);
                        break;
                    case "FAN_BKP":
                    case "FAN":
                        fbManager.showInterstitial(network,force);
                        break;
                    case "ADMOB":
                        admobManager.showInterstitial(network,force);
                        break;
                    case "ADMANAGER":
                        admanagerManager.showInterstitial(network,force);
                        break;
                    case "HUAWEI": {
                        log(AdEventHandler.tag, "showSplash, level = " + network);
                        log(AdModuleManager.TAG, "showSplash");
                        Activity activity = currentActivity;
                        // currentActivity must be set before this branch runs; there is no null
                        // check here.
                        activity.startActivity(new Intent(activity, HuaweiSplashActivity.class));
                        break;
                    }
                    default:
                        runPendingCallback();
                        Log.e(TAG,"unknown network found");
                        break;
                }
        }else{
            runPendingCallback();
        }
    }
}

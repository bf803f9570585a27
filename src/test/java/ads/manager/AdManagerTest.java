/*
 * Robolectric tests of AdManager's ad flow: the order picked from the installer, the interstitial
 * chain and its house-ad fallback, the callback timeout and show interval, the splash path, banner
 * and native rendering with refills, the exit dialog, the remove-ads link, consent extras and
 * tag-filtered logging. Tests set fill flags on MobileAds and AudienceNetworkAds, call start to
 * set an order and run init, and advance the main looper with idleFor. setUp and tearDown clear
 * the static singletons and flags, so the managers a test uses are built anew.
 */
package ads.manager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.FakeInterActivity;
import com.ads.control.vendors.huawei.HuaweiSplashActivity;
import com.billing.FeatureExplainerBillingActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.hgd.allemail_common.activity.MainActivity;
import com.mail.outlook.hotmail.email.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import ads.admob.AdMobProvider;
import ads.admob.GoogleAdManager;
import ads.facebook.FacebookAdManager;
import ads.manager.control.huawei.AdModuleManager;
import app.ads.manager.CallableRegistry;
import app.consent.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;
    private AdManager manager;
    /**
     * Counts how often callback ran; tests assert exact counts to catch a callback that runs
     * early, late or twice.
     */
    private int runs;
    private final Callable<Void> callback = () -> {
        runs++;
        return null;
    };

    @Before
    public void setUp() throws Exception {
        // setup() drives the activity through create, start and resume, so it can host slots and
        // dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        idleFor(0); // the ad work that the app's start posted
        // Managers may have been created by the app start just idled; nulling them lets init build
        // new ones for this test.
        GoogleAdManager.instance = null;
        AdMobProvider.instance = null;
        FacebookAdManager.instance = null;
        // AudienceNetworkAds keeps its initialized state in a private static field; resetting it
        // by reflection lets a test see init turn it on again.
        Field initialized = AudienceNetworkAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        // Fetched after the resets, so the test holds the instance its calls reach.
        manager = AdManager.getInstance();
    }

    @After
    public void tearDown() {
        // Restores the values tests change: both networks fill, consent withheld, and all the
        // listed singletons and the network order cleared for the next test.
        MobileAds.fill = true;
        AudienceNetworkAds.fill = true;
        ConsentManager.consentGiven = false;
        AdManager.instance = null;
        AdManager.networkOrder = null;
        AdManager.currentActivity = null;
        CallableRegistry.instance = null;
        GoogleAdManager.instance = null;
        AdMobProvider.instance = null;
        FacebookAdManager.instance = null;
        AdModuleManager.instance = null;
    }

    /**
     * Advances the paused main looper's clock. 0 runs only tasks already due, while larger values
     * also fire delayed posts such as the timeout and the reload.
     */
    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sets the network order before init, then idles once so the loads and preloads that init
     * posts run.
     */
    private void start(String... order) {
        AdManager.networkOrder = asList(order);
        manager.init(app, false);
        idleFor(0);
    }

    /**
     * Inflated with no parent, then set as content, so the slot sits in the activity's window.
     */
    private View slot() {
        View slot = activity.getLayoutInflater().inflate(R.layout.ad_slot, null);
        activity.setContentView(slot);
        return slot;
    }

    /**
     * Takes the placeholder's first child as the native ad view; tests compare its headline with a
     * unit string to tell which unit filled.
     */
    private static String headline(View placeholder) {
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((FrameLayout) placeholder).getChildAt(0);
        return ((TextView) ad.getHeadlineView()).getText().toString();
    }

    /** The app's context with one resource value changed. */
    private Context withResource(int id, Object value) {
        // Same assets, metrics and configuration as the app. Only getBoolean and getString are
        // overridden, so other lookups behave as before.
        Resources base = app.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int i) {
                // value is cast to the getter's type, so it must match the getter the code under
                // test calls for that id.
                return i == id ? (Boolean) value : super.getBoolean(i);
            }

            @Override
            public String getString(int i) {
                return i == id ? (String) value : super.getString(i);
            }
        };
        // Wrapping app keeps every other Context call going to the application.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void initTakesTheOrderFromTheInstaller() {
        // Each pair is an installer package and the expected order. Play, none and an unknown
        // store all give FAN then ADMANAGER; only Huawei's market gives HUAWEI.
        String[][] cases = {{"com.android.vending", "[FAN, ADMANAGER]"}, {null, "[FAN, ADMANAGER]"},
                {"com.huawei.appmarket", "[HUAWEI]"}, {"com.other.store", "[FAN, ADMANAGER]"}};
        for (String[] installer : cases) {
            app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer[0]);
            // Cleared before each init, so the assertion sees the order init derived for this
            // installer.
            AdManager.networkOrder = null;
            manager.init(app, false);
            assertEquals(installer[1], String.valueOf(AdManager.networkOrder));
        }
        AdManager.networkOrder = null;
        // With ads_enabled false and the second argument true, init leaves an empty order.
        manager.init(withResource(R.bool.ads_enabled, false), true);
        assertEquals(0, AdManager.networkOrder.size());
    }

    @Test
    public void initStartsEachNetworksInterstitialAndPreloads() {
        start("FAN", "ADMANAGER");
        FacebookAdManager facebook = FacebookAdManager.getInstance();
        // After one idle, each network in the order has initialized and loaded an interstitial, a
        // banner and a native ad.
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertTrue(facebook.interstitialAd.isAdLoaded());
        assertTrue(facebook.bannerAd.isAdLoaded());
        assertTrue(facebook.nativeAd.isAdLoaded());
        GoogleAdManager google = GoogleAdManager.instance;
        assertTrue(google.interstitialAd.isLoaded());
        assertNotNull(google.preloadedBannerAd);
        assertNotNull(google.preloadedNativeAd);
    }

    @Test
    public void theChainShowsTheNextLoadedInterstitialAndRunsTheCallbackOnce() {
        // FAN gets no fill, so the chain passes to ADMANAGER, whose interstitial shows and is used
        // up.
        AudienceNetworkAds.fill = false;
        start("FAN", "ADMANAGER");
        manager.showInterstitialWithCallback(callback, false, "openApp");
        idleFor(0);
        assertEquals(1, runs);
        assertFalse(GoogleAdManager.instance.interstitialAd.isLoaded());
        // Six more seconds pass the timeout; the count stays 1, so the callback is not run a
        // second time.
        idleFor(6);
        assertEquals(1, runs);
    }

    @Test
    public void pastTheLastNetworkTheHouseAdShowsAndItsCloseRunsTheCallback() {
        // With ADMANAGER empty, the chain ends at FakeInterActivity, and the callback waits for
        // its close.
        MobileAds.fill = false;
        start("ADMANAGER");
        manager.showInterstitialWithCallback(callback, false, "openApp");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FakeInterActivity.class.getName(), intent.getComponent().getClassName());
        // The house ad shows the app name as its label and a drawable icon, both taken from
        // AdManager.
        FakeInterActivity houseAd = Robolectric.buildActivity(FakeInterActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.app_name),
                ((TextView) houseAd.findViewById(R.id.fake_inter_label)).getText().toString());
        assertNotNull(((ImageView) houseAd.findViewById(R.id.fake_inter_icon)).getDrawable());
        assertEquals(0, runs);
        houseAd.findViewById(R.id.fake_inter_close).performClick();
        assertEquals(1, runs);
        assertTrue(houseAd.isFinishing());
    }

    @Test
    public void theTimeoutRunsTheCallbackWhenNothingShowed() {
        // Nothing shows, so the timeout runs the callback: after 4 seconds runs is 0, after 5 it
        // is 1, which places the timeout between them.
        MobileAds.fill = false;
        start("ADMANAGER");
        manager.showInterstitialWithCallback(callback, false, "openApp"); // the house ad never comes up
        idleFor(4);
        assertEquals(0, runs);
        idleFor(1);
        assertEquals(1, runs);
    }

    @Test
    public void withinTheIntervalOnlyAForcedRequestIsDropped() {
        start("ADMANAGER");
        // Marks an interstitial as just shown, so the next request falls inside the interval.
        manager.lastInterTime = System.currentTimeMillis();
        // With true inside the interval, the callback runs at once and the loaded ad stays unused.
        manager.showInterstitialWithCallback(callback, true, "openApp");
        assertEquals(1, runs);
        assertTrue(GoogleAdManager.instance.interstitialAd.isLoaded());
        // With false, the same request still shows the ad, and the callback runs after an idle.
        manager.showInterstitialWithCallback(callback, false, "openApp");
        idleFor(0);
        assertEquals(2, runs);
        assertFalse(GoogleAdManager.instance.interstitialAd.isLoaded());
    }

    @Test
    public void afterTheHouseAdAReloadComesAtHalfTheIntervalAndThePastIntervalRequestShowsIt() {
        // FAN gets no fill, so the first request ends in the house ad, closed on the next line.
        AudienceNetworkAds.fill = false;
        start("FAN");
        manager.showInterstitialWithCallback(callback, false, "openApp");
        Robolectric.buildActivity(FakeInterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .findViewById(R.id.fake_inter_close).performClick();
        assertEquals(1, runs);
        AudienceNetworkAds.fill = true;
        // The reload comes 30 seconds after the close: nothing is loaded at 29 seconds and an ad
        // is loaded at 30, half of the interval.
        idleFor(29);
        assertFalse(FacebookAdManager.getInstance().interstitialAd.isAdLoaded());
        idleFor(1);
        assertTrue(FacebookAdManager.getInstance().interstitialAd.isAdLoaded());
        manager.lastInterTime -= 61_000; // the interval runs on the wall clock
        // Sixty-one seconds back puts the last show past the interval. A true request now shows
        // the FAN ad, which is invalidated once shown. The callback follows only after idling, and
        // no house ad starts.
        manager.showInterstitialWithCallback(callback, true, "openApp");
        assertEquals(1, runs);
        assertTrue(FacebookAdManager.getInstance().interstitialAd.isAdInvalidated());
        idleFor(6);
        assertEquals(2, runs);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theSplashReasonTakesTheSplashPaths() {
        // With HUAWEI first and the splash reason, the request opens HuaweiSplashActivity from the
        // current activity instead of an interstitial.
        start("HUAWEI", "ADMANAGER");
        manager.showInterstitialWithCallback(callback, false, AdManager.splashReason);
        assertEquals(HuaweiSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Huawei's splash is a screen of its own: its splash load shows the next level's interstitial.
        manager.loadInterstitial(0, AdManager.splashReason);
        // That splash load shows ADMANAGER's interstitial, using it up, and the callback has run
        // once.
        idleFor(0);
        assertFalse(GoogleAdManager.instance.interstitialAd.isLoaded());
        assertEquals(1, runs);
    }

    @Test
    public void aFailedInterstitialLoadMovesToTheNextLevel() {
        // FAN fails its level-0 load, so loading moves to level 1 and ADMOB's interstitial loads.
        AudienceNetworkAds.fill = false;
        start("FAN", "ADMOB");
        manager.loadInterstitial(0, "openApp");
        idleFor(0);
        assertFalse(FacebookAdManager.getInstance().interstitialAd.isAdLoaded());
        assertTrue(AdMobProvider.instance.interstitial.isLoaded());
    }

    @Test
    public void anNaUnitIsSkippedForTheNextNetwork() {
        AdManager.networkOrder = asList("ADMOB", "ADMANAGER");
        // google_inter reads NA. After one level-0 load, the test expects ADMOB's interstitial
        // check to be false and ADMANAGER's to be true.
        manager.init(withResource(R.string.google_inter, "NA"), false);
        manager.loadInterstitial(0, "openApp");
        assertFalse(AdMobProvider.instance.interstitial.a_4.b());
        assertTrue(GoogleAdManager.instance.interstitialAd.a_4.b());
    }

    @Test
    public void theHomeSlotRendersTheFirstPreloadedBannerAndItsImpressionRefills() {
        // FAN is empty, so the level-0 banner preload falls to ADMANAGER, whose banner the home
        // screen renders with the shimmer hidden.
        AudienceNetworkAds.fill = false;
        start("FAN", "ADMANAGER");
        manager.preloadBanner(0, activity);
        idleFor(0);
        UnifiedNativeAd preloaded = GoogleAdManager.instance.preloadedBannerAd;
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(app.getString(R.string.admanager_native_banner), headline(home.findViewById(R.id.fl_adplaceholder)));
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_container).getVisibility());
        // Idling delivers the impression, which replaces the used preload with a new banner.
        idleFor(0);
        assertNotNull(GoogleAdManager.instance.preloadedBannerAd);
        assertNotSame(preloaded, GoogleAdManager.instance.preloadedBannerAd);
    }

    @Test
    public void pastTheLastPreloadALiveBannerTriesEachNetworkAndHidesWhenNoneFills() {
        // No network fills. Each of the three networks adds its live banner view to the container
        // in order, and then the container and the shimmer are hidden.
        MobileAds.fill = false;
        AudienceNetworkAds.fill = false;
        start("ADMANAGER", "FAN", "ADMOB");
        View slot = slot();
        manager.renderPreloadedBanner(0, activity, slot);
        idleFor(0);
        LinearLayout banners = slot.findViewById(R.id.banner_container);
        assertTrue(banners.getChildAt(0) instanceof PublisherAdView);
        assertTrue(banners.getChildAt(1) instanceof NativeAdLayout);
        assertTrue(banners.getChildAt(2) instanceof AdView);
        assertEquals(View.GONE, banners.getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.shimmer_container).getVisibility());
    }

    @Test
    public void theExitDialogRendersThePreloadedNativeAndItsImpressionRefills() {
        // The exit dialog shows ADMANAGER's preloaded native; after idling, a new one replaces it.
        AudienceNetworkAds.fill = false;
        start("FAN", "ADMANAGER");
        UnifiedNativeAd preloaded = GoogleAdManager.instance.preloadedNativeAd;
        manager.showExitDialog(activity, null);
        assertEquals(app.getString(R.string.admanager_native), headline(manager.exitDialog.findViewById(R.id.fl_adplaceholder)));
        idleFor(0);
        assertNotNull(GoogleAdManager.instance.preloadedNativeAd);
        assertNotSame(preloaded, GoogleAdManager.instance.preloadedNativeAd);
    }

    @Test
    public void pastTheLastPreloadALiveNativeFallsBackAndHidesWhenNoneFills() {
        // Past the preload, a live native is loaded: FAN fails and ADMOB's fills. Once ADMOB also
        // gets no fill, the whole slot is hidden.
        AudienceNetworkAds.fill = false;
        start("FAN", "ADMOB");
        View slot = slot();
        manager.renderPreloadedNative(0, activity, slot);
        idleFor(0);
        assertEquals(app.getString(R.string.google_native), headline(slot.findViewById(R.id.fl_adplaceholder)));
        MobileAds.fill = false;
        manager.renderPreloadedNative(0, activity, slot);
        idleFor(0);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void aSlotWithoutAShimmerRendersTheNativeAndHidesWhenNoneFills() {
        // The shimmer is removed to check that rendering and hiding work without it.
        start("ADMANAGER");
        View slot = slot();
        View shimmer = slot.findViewById(R.id.shimmer_container);
        ((ViewGroup) shimmer.getParent()).removeView(shimmer);
        manager.renderPreloadedNative(0, activity, slot);
        assertEquals(app.getString(R.string.admanager_native), headline(slot.findViewById(R.id.fl_adplaceholder)));
        MobileAds.fill = false;
        // Level 1 lies past the single network in the order; with no fill, the slot is hidden.
        manager.renderPreloadedNative(1, activity, slot);
        idleFor(0);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void backOnTheHomeScreenOpensTheExitDialog() {
        // An empty order still gives an exit dialog with a native root view.
        start();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.rootNativeAdView));
        // Cancel only dismisses the dialog; disconnect finishes the home activity when no callback
        // is given.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect).performClick();
        assertTrue(home.isFinishing());
        // With a callback, disconnect runs it instead of finishing the activity.
        manager.showExitDialog(activity, callback);
        manager.exitDialog.findViewById(R.id.btn_disconnect).performClick();
        assertEquals(1, runs);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void removeAdsOpensTheBillingScreenWhichSaysUnpaid() {
        // The native slot shows a view tagged remove_ads that starts the billing screen.
        start("ADMANAGER");
        View slot = slot();
        manager.renderPreloadedNative(0, activity, slot);
        View removeAds = slot.findViewWithTag("remove_ads");
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        removeAds.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FeatureExplainerBillingActivity billing =
                Robolectric.buildActivity(FeatureExplainerBillingActivity.class, intent).setup().get();
        // Buy launches the flow and refreshes; no purchase is reported, so the status says unpaid.
        billing.findViewById(R.id.buy).performClick();
        assertEquals(app.getString(R.string.billing_unpaid), billing.status.getText().toString());
    }

    @Test
    public void withoutConsentTheAdManagerRequestAsksForNonPersonalizedAds() {
        // Without consent, the request's AdMobAdapter extras carry npa set to "1"; with consent,
        // no such bundle is added.
        GoogleAdManager google = new GoogleAdManager();
        Bundle extras = google.createAdRequest().a.networkExtras.getBundle(AdMobAdapter.class.getName());
        assertEquals("1", extras.getString("npa"));
        ConsentManager.consentGiven = true;
        assertNull(google.createAdRequest().a.networkExtras.getBundle(AdMobAdapter.class.getName()));
    }

    @Test
    public void logWritesOnlyTheRegisteredTags() {
        // Only the registered tag is written, at error level; the unregistered tag produces no
        // entries.
        AdManager.log(GoogleAdManager.TAG, "test inter line");
        AdManager.log("unregistered", "test line");
        assertTrue(ShadowLog.getLogsForTag(GoogleAdManager.TAG).stream()
                .anyMatch(entry -> entry.msg.contains("test inter line") && entry.type == Log.ERROR));
        assertTrue(ShadowLog.getLogsForTag("unregistered").isEmpty());
    }
}

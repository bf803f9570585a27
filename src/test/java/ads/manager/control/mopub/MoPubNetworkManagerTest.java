/*
 * Tests AdManager with MoPub first in the network order, and Audience Network (FAN) second where
 * given. It covers init, banner and native rendering into the ad_slot layout, interstitial load
 * and show, and fallback when MoPub.fill is false. Each test calls init, which sets networkOrder,
 * initialises AdManager, then inflates ad_slot into a fresh activity. The helpers read the
 * rendered title or the single NativeAdLayout child of a container, and check that the shimmer
 * placeholder is gone. resetStatics clears every singleton and fill flag, so orders and failures
 * from one test don't carry into the next.
 */
package ads.manager.control.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.mail.outlook.hotmail.email.R;
import com.mopub.common.MoPub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import ads.facebook.FacebookAdManager;
import ads.manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MoPubNetworkManagerTest {
    private Activity activity;
    private View slot;
    /**
     * A one-element array lets the lambda set the flag, because a lambda cannot assign a captured
     * local variable.
     */
    private final boolean[] callbackRan = new boolean[1];
    private final Callable<Object> callback = () -> callbackRan[0] = true;

    /** Inits the ad module with the given order, as a caller setting networkOrder first does. */
    private AdManager init(String... order) {
        AdManager.networkOrder = Arrays.asList(order);
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent and then made the content view, so findViewById on slot reaches
        // banner_container, fl_adplaceholder and shimmer_container.
        slot = activity.getLayoutInflater().inflate(R.layout.ad_slot, null);
        activity.setContentView(slot);
        idle();
        return AdManager.getInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title(int containerId) {
        // Looks up native_title inside the given container; if nothing was rendered there, the
        // cast chain fails with a NullPointerException instead of a clean assertion.
        return ((TextView) slot.findViewById(containerId).findViewById(R.id.native_title)).getText().toString();
    }

    private void assertShimmerHidden() {
        assertEquals(View.GONE, slot.findViewById(R.id.shimmer_container).getVisibility());
    }

    private void assertAudienceNetworkAdIn(int containerId) {
        ViewGroup container = slot.findViewById(containerId);
        // Requires exactly one child, a NativeAdLayout that itself has children, so the Audience
        // Network ad was both added and filled in.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdLayout);
        assertTrue(((ViewGroup) container.getChildAt(0)).getChildCount() > 0);
    }

    @After
    public void resetStatics() {
        AdManager.networkOrder = null;
        AdManager.instance = null;
        AdManager.currentActivity = null;
        MoPubNetworkManager.instance = null;
        FacebookAdManager.instance = null;
        MoPub.fill = true;
        AudienceNetworkAds.fill = true;
    }

    @Test
    public void initInitializesMoPubAndAudienceNetwork() {
        AdManager adManager = init("MOPUB");
        assertTrue(MoPub.isSdkInitialized());
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
        // Init is expected to store the MoPubNetworkManager singleton on AdManager and link the
        // AdManager back into it.
        assertEquals(MoPubNetworkManager.instance, adManager.mopubManager);
        assertEquals(adManager, adManager.mopubManager.adManager);
    }

    @Test
    public void liveBannerRendersMoPubAdIntoBannerContainer() {
        init("MOPUB").loadBanner(activity, slot, 0);
        idle();
        // The title matches the mopub_banner string resource, which shows that MoPub, not a later
        // network, filled the slot.
        assertEquals(activity.getString(R.string.mopub_banner), title(R.id.banner_container));
        assertEquals(View.VISIBLE, slot.findViewById(R.id.banner_container).getVisibility());
        assertShimmerHidden();
    }

    @Test
    public void liveNativeRendersMoPubAdIntoPlaceholder() {
        AdManager adManager = init("MOPUB");
        adManager.loadNative(activity, slot, 0);
        idle();
        assertEquals(activity.getString(R.string.mopub_native), title(R.id.fl_adplaceholder));
        assertTrue(adManager.nativeLoadInProgress);
        assertShimmerHidden();
    }

    @Test
    public void unfilledLiveLoadsTryTheNextNetwork() {
        AdManager adManager = init("MOPUB", "FAN");
        // Set after init, so initialisation succeeds and only the loads come back unfilled, which
        // sends both of them to FAN.
        MoPub.fill = false;
        adManager.loadBanner(activity, slot, 0);
        adManager.loadNative(activity, slot, 0);
        idle();
        assertAudienceNetworkAdIn(R.id.banner_container);
        assertAudienceNetworkAdIn(R.id.fl_adplaceholder);
        assertShimmerHidden();
    }

    @Test
    public void interstitialLoadsAndShows() {
        AdManager adManager = init("MOPUB");
        adManager.loadInterstitial(0, "test");
        idle();
        assertTrue(adManager.mopubManager.interstitial.isReady());

        adManager.showInterstitialWithCallback(callback, false, "test");
        idle();
        assertTrue(callbackRan[0]);
        // The callback ran and the interstitial is no longer ready, so a show uses up the loaded
        // ad.
        assertFalse(adManager.mopubManager.interstitial.isReady());
        assertFalse(adManager.interShown);
    }

    @Test
    public void unfilledInterstitialHandsLoadAndShowToTheNextNetwork() {
        AdManager adManager = init("MOPUB", "FAN");
        // Nulled so that a loaded ad afterwards can only come from the fallback load, not from
        // anything init prepared.
        adManager.fbManager.interstitialAd = null;
        MoPub.fill = false;
        adManager.loadInterstitial(0, "test");
        idle();
        assertTrue(adManager.fbManager.interstitialAd.isAdLoaded());

        adManager.showInterstitialWithCallback(callback, false, "test");
        idle();
        assertTrue(callbackRan[0]);
        // After the show the FAN ad reports itself invalidated, which ties the show to that ad.
        assertTrue(adManager.fbManager.interstitialAd.isAdInvalidated());
    }

    @Test
    public void preloadAndRenderPreloadedHandOnToTheNextNetwork() {
        AdManager adManager = init("MOPUB", "FAN");
        // Nulled for the same reason as the interstitial above: loaded ads afterwards must come
        // from the preload calls.
        adManager.fbManager.bannerAd = null;
        adManager.fbManager.nativeAd = null;
        adManager.preloadBanner(0, activity);
        adManager.preloadNative(0, activity);
        idle();
        assertTrue(adManager.fbManager.bannerAd.isAdLoaded());
        assertTrue(adManager.fbManager.nativeAd.isAdLoaded());

        // Rendering at level 0 with MoPub unfilled is expected to use the FAN ads preloaded above.
        // The asserts follow with no idle, so these renders take effect at once.
        adManager.renderPreloadedBanner(0, activity, slot);
        adManager.renderPreloadedNative(0, activity, slot);
        assertAudienceNetworkAdIn(R.id.banner_container);
        assertAudienceNetworkAdIn(R.id.fl_adplaceholder);
        assertShimmerHidden();
    }
}

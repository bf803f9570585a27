/*
 * Tests AdManager with its network order set to a single Huawei entry, covering how
 * AdModuleManager loads and shows interstitials and splash screens and how a failure moves on to
 * the next level. setUp builds an activity, resets the singletons and installs a
 * RecordingAdManager as AdManager.instance before calling init, so init binds that recorder into
 * AdModuleManager. tearDown clears the same statics and restores HwAds.fill, so no state carries
 * into the next test. idle() runs whatever is queued on the main looper, and each test calls it
 * after a load or show before checking results.
 */
package ads.manager.control.huawei;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ads.control.vendors.huawei.HuaweiSplashActivity;
import com.huawei.hms.ads.HwAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.manager.AdManager;
import app.ads.manager.CallableRegistry;

@RunWith(RobolectricTestRunner.class)
public class AdModuleManagerTest {
    /** Records each level asked for, then does the real work. */
    static class RecordingAdManager extends AdManager {
        /**
         * Holds one entry per call, in call order, so a failed level-0 load followed by a retry
         * shows up as "load 0" then "load 1".
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void loadInterstitial(int network, String reason) {
            // The call is recorded before super runs, so entries stay in call order even when the
            // real load calls loadInterstitial again before returning.
            calls.add("load " + network);
            super.loadInterstitial(network, reason);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> callbackRuns = new ArrayList<>();
    private RecordingAdManager manager;
    private Activity activity;

    @Before
    public void setUp() {
        // The activity is built and idled before init; the splash tests read the intents started
        // from this activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        AdManager.networkOrder = asList("HUAWEI");
        // Cleared so init creates a fresh AdModuleManager bound to this test's manager;
        // initWiresTheHuaweiHandler checks that binding by identity.
        AdModuleManager.instance = null;
        // Installed before init so AdManager.getInstance() returns the recorder instead of
        // building its own instance.
        AdManager.instance = manager = new RecordingAdManager();
        AdManager.getInstance().init(app, false);
    }

    @After
    public void tearDown() {
        AdManager.networkOrder = null;
        AdManager.instance = null;
        AdManager.currentActivity = null;
        AdModuleManager.instance = null;
        CallableRegistry.instance = null;
        // Restored to true because some tests set it false to make Huawei loads come back
        // unfilled.
        HwAds.fill = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The callback records whether an inter was shown when it ran. */
    private void showWithCallback(String reason) {
        // The lambda reads interShown when it runs, not when it is created, so each entry shows
        // whether an inter was up at callback time.
        manager.showInterstitialWithCallback(() -> callbackRuns.add(manager.interShown), false, reason);
    }

    @Test
    public void initWiresTheHuaweiHandler() {
        assertSame(manager, AdModuleManager.getInstance().adManager);
        assertSame(app, AdModuleManager.getInstance().context);
    }

    @Test
    public void loadedInterIsShownAndItsCloseRunsTheCallback() {
        manager.loadInterstitial(0, "test");
        idle();
        assertTrue(AdModuleManager.getInstance().interstitialAd.isLoaded());
        showWithCallback("test");
        idle();
        // Opened marked the inter shown; closed ran the callback, then cleared it.
        assertEquals(asList(true), callbackRuns);
    }

    @Test
    public void failedLoadTriesTheNextLevel() {
        // With no fill the level-0 load fails, and the manager is expected to call
        // loadInterstitial(1, ...) on its own.
        HwAds.fill = false;
        manager.loadInterstitial(0, "test");
        idle();
        assertEquals(asList("load 0", "load 1"), manager.calls);
    }

    @Test
    public void showWithoutLoadedInterMovesOn() {
        // Nothing was loaded, so the show finds no interstitial at level 0 and falls through to
        // the later levels.
        showWithCallback("test");
        // Past the last network: the house interstitial.
        String started = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
        assertTrue(started.endsWith(".FakeInterActivity"));
    }

    @Test
    public void splashFinishesAndRunsTheCallbackWhenItEndsOrFails() {
        // Runs both outcomes, a filled splash that ends and an unfilled one that fails. Each must
        // finish the splash activity and run the callback once, which gives two entries in total.
        for (boolean fill : new boolean[] {true, false}) {
            HwAds.fill = fill;
            showWithCallback(AdManager.splashReason);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(HuaweiSplashActivity.class.getName(), started.getComponent().getClassName());
            Activity splash = Robolectric.buildActivity(HuaweiSplashActivity.class, started).setup().get();
            idle();
            assertTrue(splash.isFinishing());
        }
        assertEquals(2, callbackRuns.size());
    }

    @Test
    public void splashLoadHandsOnToTheSplashAtTheNextLevel() {
        // The callback is registered directly in CallableRegistry rather than through
        // showWithCallback, acting as the caller that waits on the splash.
        CallableRegistry.getInstance().callbacks.add(() -> callbackRuns.add(true));
        manager.loadInterstitial(0, AdManager.splashReason);
        // Level 1 is past the last network: no splash starts, the caller is released.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, callbackRuns.size());
    }
}

/*
 * Tests three Huawei view handlers. NativeAdClickListener opens a URL for a PPSNativeView,
 * DownloadButtonResetTask resets an AppDownloadButton, and BannerAdListenerForwarder passes banner
 * events on to a holder's AdListener. Reports go to the static AdService.reports list, which is
 * cleared before each test. Started activities are read from the application's shadow.
 */
package ads.views.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.huawei.hms.ads.AdListener;
import com.huawei.openalliance.ad.AdService;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.openalliance.ad.views.PPSNativeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.core.AdViewHolder;
import ads.views.model.AdContent;
import ads.views.model.NativeAdInfo;

@RunWith(RobolectricTestRunner.class)
public class NativeAndBannerHandlersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdService.reports.clear();
    }

    @Test
    public void clickOpensTheClickUrlOrTheFallbackAndNothingWhileBlocked() {
        ShadowApplication shadowApp = shadowOf(app);
        // Cleared so intents left by earlier tests can't satisfy the asserts below, the last of
        // which expects no intent at all.
        shadowApp.clearNextStartedActivities();
        PPSNativeView view = new PPSNativeView(app);
        NativeAdClickListener listener = new NativeAdClickListener(view);

        view.r = new NativeAdInfo("http://a.b/click", "http://a.b/fallback");
        // With a click URL set, it wins over the fallback and opens as an ACTION_VIEW intent
        // carrying that URL.
        listener.onClick(view);
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://a.b/click", opened.getDataString());

        // With an empty click URL, the fallback URL is opened instead.
        view.r = new NativeAdInfo("", "http://a.b/fallback");
        listener.onClick(view);
        assertEquals("http://a.b/fallback", shadowApp.getNextStartedActivity().getDataString());

        // A blocked click and a pair of empty URLs must both start nothing; the one assertNull
        // below covers both.
        view.clickBlocked = true;
        listener.onClick(view);
        view.clickBlocked = false;
        view.r = new NativeAdInfo("", "");
        listener.onClick(view);
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void downloadResetCancelsTheDownloadAndResetsTheButton() {
        PPSNativeView view = new PPSNativeView(app);
        AppDownloadButton button = new AppDownloadButton(app);
        button.E = new AdContent("app", null);
        // Simulates a download in progress, with progress text and a disabled button; the task is
        // expected to undo both.
        button.setText("45%");
        button.setEnabled(false);
        view.D = button;

        // Runs synchronously; it is expected to report cancelDownload for the button's content,
        // clear the text and re-enable the button.
        new DownloadButtonResetTask(view).run();
        assertEquals(Collections.singletonList(Arrays.asList("cancelDownload", button.E)), AdService.reports);
        assertEquals("", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void bannerEventsGoToTheListenerHeldAtCallTime() {
        PPSBannerView banner = new PPSBannerView(app);
        AdViewHolder holder = new AdViewHolder();
        banner.q = holder;
        BannerAdListenerForwarder forwarder = new BannerAdListenerForwarder(banner);
        // Called while the holder has no listener yet; the call must not throw.
        forwarder.B();

        final List<String> events = new ArrayList<>();
        // The listener is set after the forwarder was built, so events reach it only if the
        // forwarder reads the holder's listener at each call.
        holder.adListener = new AdListener() {
            @Override
            public void onAdImpression() {
                events.add("impression");
            }

            @Override
            public void onAdOpened() {
                events.add("opened");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdLeave() {
                events.add("leave");
            }
        };
        forwarder.B();
        forwarder.V();
        forwarder.Z();
        forwarder.b();
        assertEquals(Arrays.asList("impression", "opened", "closed", "leave"), events);
    }
}

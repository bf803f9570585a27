/*
 * Tests the click, touch and load handlers around ad views against AdService.reports, a static
 * list that records each report as a list of its name and arguments. setUp clears the reports and
 * builds a VideoAdView with a player, control, pause and alert view and a callback holder wrapping
 * a NativeVideoView, then binds an AdPlayClickListener to it. The video tests switch the active
 * network between none, mobile and Wi-Fi to drive play decisions. The skip, image and gif tests
 * build their own views.
 */
package ads.views.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.huawei.openalliance.ad.AdService;
import com.huawei.openalliance.ad.views.NativeVideoView;
import com.huawei.openalliance.ad.views.NativeVideoView$f;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.mail.outlook.hotmail.email.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Arrays;
import java.util.Collections;

import ads.core.AdPresenter;
import ads.core.GifAdInfo;
import ads.views.model.AdContent;

@RunWith(RobolectricTestRunner.class)
public class AdViewHandlersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private VideoAdView host;
    private AdPlayClickListener listener;

    @Before
    public void setUp() {
        // The list is static and shared across tests, so it must be emptied here or earlier
        // reports would break the exact-list asserts.
        AdService.reports.clear();
        host = new VideoAdView(app);
        host.player = new VideoView(app);
        host.controlView = new View(app);
        host.pauseView = new View(app);
        host.alertView = new View(app);
        // Starts hidden so the mobile-data case can show it turning visible, and the allowed case
        // hiding it again.
        host.alertView.setVisibility(View.GONE);
        NativeVideoView videoView = new NativeVideoView();
        videoView.J = new PPSNativeView(app);
        host.callbackHolder = new NativeVideoView$f(videoView);
        listener = new AdPlayClickListener(host);
    }

    /**
     * Null means no active network; otherwise the test installs a connected network of the given
     * ConnectivityManager type.
     */
    private void network(Integer type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void linkedModeHandsTheClickOn() {
        // With linkedVideoMode 10, the click goes to clickListener with clickTarget as its view
        // and a nativeEvent 5 report, instead of toggling playback.
        host.linkedVideoMode = 10;
        host.clickTarget = new View(app);
        final View[] clicked = new View[1];
        host.clickListener = v -> clicked[0] = v;
        listener.onClick(host);
        assertSame(host.clickTarget, clicked[0]);
        assertEquals(Arrays.asList(Arrays.asList("nativeEvent", 5)), AdService.reports);
    }

    @Test
    public void clickPausesOrPlaysAsTheNetworkAllows() {
        // The steps run in one sequence. A click pauses a playing video. With no network, a toast
        // appears and nothing plays. On mobile data, the alert shows and playback stays stopped.
        // Once allowMobileData is set, the video plays and the alert hides. On Wi-Fi it plays
        // without the flag.
        host.player.start();
        listener.onClick(host);
        assertFalse(host.player.isPlaying());
        assertEquals(View.GONE, host.controlView.getVisibility());
        assertEquals(View.GONE, host.pauseView.getVisibility());

        network(null);
        listener.onClick(host);
        assertEquals(app.getString(R.string.hiad_network_no_available), ShadowToast.getTextOfLatestToast());
        assertFalse(host.player.isPlaying());

        network(ConnectivityManager.TYPE_MOBILE);
        listener.onClick(host);
        assertEquals(View.VISIBLE, host.alertView.getVisibility());
        assertEquals(ShadowVideoView.STOP, shadowOf(host.player).getCurrentVideoState());

        host.allowMobileData = true;
        listener.onClick(host);
        assertTrue(host.player.isPlaying());
        assertEquals(View.GONE, host.alertView.getVisibility());

        host.player.pause();
        // Reset to false so Wi-Fi playback can't be credited to the earlier mobile-data opt-in.
        host.allowMobileData = false;
        network(ConnectivityManager.TYPE_WIFI);
        listener.onClick(host);
        assertTrue(host.player.isPlaying());
    }

    @Test
    public void onlyTheFirstPressTouchesThenSkips() {
        SkipAdView skip = new SkipAdView(app);
        skip.presenter = new AdPresenter();
        skip.presenter.touchHandler = (x, y) -> AdService.report("touch", x, y);
        skip.setOnTouchListener(new SkipAdTouchListener(skip));
        skip.setClickable(true);

        // A MOVE event before any DOWN must produce no report; the exact-list assert below would
        // fail if it did.
        skip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5f, 5f, 0));
        // Coordinates 12.7 and 30.2 are expected to reach touchHandler as 12 and 30.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12.7f, 30.2f, 0);
        assertTrue(skip.dispatchTouchEvent(down));
        // The same DOWN event is sent again and yields a skip report instead of a second touch,
        // and the view ends up unclickable.
        skip.dispatchTouchEvent(down);
        assertEquals(Arrays.asList(Arrays.asList("touch", 12, 30), Arrays.asList("skip")), AdService.reports);
        assertFalse(skip.isClickable());
    }

    @Test
    public void imageViewShowsTheImageThenBinds() {
        ImageAdView view = new ImageAdView(app);
        view.adInfo = new AdContent("image", null);
        ColorDrawable image = new ColorDrawable(Color.RED);
        // Expected to set the drawable on imageView and then report bindImage with adInfo, exactly
        // once.
        view.onImageLoaded(image);
        assertSame(image, view.imageView.getDrawable());
        assertEquals(Collections.singletonList(Arrays.asList("bindImage", view.adInfo)), AdService.reports);
    }

    @Test
    public void gifViewIsBuiltOnceAndBindsOnTheFirstPlayStartOnly() {
        GifAdView view = new GifAdView(app);
        view.adInfo = new AdContent("gif", null);
        view.onGifLoaded(new GifAdInfo(new ColorDrawable(Color.RED)));
        GifDrawableView gifView = view.gifView;
        ColorDrawable second = new ColorDrawable(Color.BLUE);
        // The second load reuses the first GifDrawableView and swaps only its drawable, without
        // adding a child or binding again.
        view.onGifLoaded(new GifAdInfo(second));

        assertSame(gifView, view.gifView);
        assertEquals(1, view.getChildCount());
        assertSame(second, gifView.getDrawable());
        assertEquals(Collections.singletonList(Arrays.asList("bindGif", view.adInfo)), AdService.reports);
    }

    @Test
    public void gifPlayErrorReportsAndReleases() {
        GifAdView view = new GifAdView(app);
        view.presenter = new AdPresenter();
        // A null drawable takes the play-error path and is expected to report error -301 and then
        // release, in that order.
        view.onGifLoaded(new GifAdInfo(null));
        assertEquals(Arrays.asList(Arrays.asList("error", -301), Arrays.asList("release")), AdService.reports);
    }
}

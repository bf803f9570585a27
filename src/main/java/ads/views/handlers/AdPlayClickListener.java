/*
 * Handles taps on a VideoAdView's play control. It first reports the tap to the native ad host
 * reached through the view's callback holder. In linked-video mode 10 it then forwards the click
 * to the view's own click listener. Otherwise it toggles the player: a playing player is paused,
 * and a stopped one starts only when the network is available and mobile data is allowed, mode is
 * 1 or the device is on Wi-Fi; failing that, the non-Wi-Fi alert is shown and playback is stopped.
 */
package ads.views.handlers;

import android.view.View;
import android.widget.Toast;

import com.huawei.openalliance.ad.views.NativeVideoView$f;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.mail.outlook.hotmail.email.R;

import ads.core.AdLog;
import ads.core.AdViewUtils;
import ads.core.NativeAdViewHost;
import ads.core.NetworkUtils;
import ads.text.StringBuilders;

public class AdPlayClickListener implements View.OnClickListener {
    public final VideoAdView host;

    public void onClick(View view) {
        VideoAdView.VideoAdCallbackHolder videoAdCallbackHolder = this.host.callbackHolder;
        if (videoAdCallbackHolder != null) {
            // If either the holder or the host is null, the report is skipped and the rest of the
            // click still runs.
            NativeAdViewHost nativeAdViewHost = ((NativeVideoView$f) videoAdCallbackHolder).this$0.J;
            if (nativeAdViewHost != null) {
                Integer integer = 5;
                ((PPSNativeView) nativeAdViewHost).G(integer);
            }
        }
        VideoAdView videoAdView = this.host;
        // Mode 10 bypasses the pause and play logic entirely, and with a null player the click is
        // dropped.
        if (videoAdView.linkedVideoMode == 10) {
            AdLog.log(VideoAdView.TAG, StringBuilders.newBuilder("linkedVideoMode is ").append(this.host.linkedVideoMode).toString());
            if (videoAdView.player != null) {
                videoAdView.clickListener.onClick(videoAdView.clickTarget);
                return;
            }
            return;
        }
        if (videoAdView.player != null) {
            AdViewUtils.hide(videoAdView.controlView);
            if (videoAdView.player.isPlaying()) {
                AdViewUtils.hide(videoAdView.pauseView);
                videoAdView.player.pause();
            } else if (!NetworkUtils.isNetworkAvailable(videoAdView.player.getContext())) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(videoAdView.player.getContext(), R.string.hiad_network_no_available, 0).show();
            } else if (videoAdView.allowMobileData || videoAdView.mode == 1 || NetworkUtils.isWifi(videoAdView.player.getContext())) {
                videoAdView.play(false);
                videoAdView.resume();
            } else {
                AdLog.info(VideoAdView.TAG, "non wifi, show alert");
                videoAdView.player.pause();
                if (videoAdView.alertView != null) {
                    videoAdView.alertView.setVisibility(View.VISIBLE);
                }
                videoAdView.stopPlayback(false, false);
            }
        }
    }

    public AdPlayClickListener(VideoAdView videoAdView) {
        this.host = videoAdView;
    }
}

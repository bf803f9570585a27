package ads.views.handlers;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import ads.core.AdViewUtils;

/**
 * A video ad: its player, the views over it and how it may play.
 */
public class VideoAdView extends RelativeLayout {
    public static final String TAG = "VideoAdView";
    public VideoAdCallbackHolder callbackHolder;
    /** In mode 10 a click is handed to clickListener with clickTarget. */
    public int linkedVideoMode;
    public View.OnClickListener clickListener;
    public View clickTarget;
    public VideoView player;
    public View controlView;
    public View pauseView;
    /** Shown when the video would play over mobile data. */
    public View alertView;
    public boolean allowMobileData;
    /** 1: plays over any network. */
    public int mode;

    public VideoAdView(Context context) {
        super(context);
    }

    public void play(boolean fromStart) {
        if (fromStart) {
            player.seekTo(0);
        }
        player.start();
    }

    /** Back to playing: the mobile data alert goes. */
    public void resume() {
        AdViewUtils.hide(alertView);
    }

    /** Stops the player; the flags say whether the pause and control views come back. */
    public void stopPlayback(boolean showPauseView, boolean showControlView) {
        player.stopPlayback();
        if (showPauseView && pauseView != null) {
            pauseView.setVisibility(VISIBLE);
        }
        if (showControlView && controlView != null) {
            controlView.setVisibility(VISIBLE);
        }
    }

    /** Gets the video's callbacks. */
    public interface VideoAdCallbackHolder {
    }
}

/*
 * Touch listener for a SkipAdView's skip button that acts only on ACTION_DOWN. It removes itself
 * from the skip view and makes the touched view unclickable, so a later touch cannot skip again.
 * It then passes the raw screen coordinates to the presenter's touch handler, if one exists, and
 * calls skip.
 */
package ads.views.handlers;

import android.view.MotionEvent;
import android.view.View;

import ads.core.AdLog;
import ads.core.AdPresenter;
import ads.core.AdTouchHandler;

public class SkipAdTouchListener implements View.OnTouchListener {
    public final SkipAdView skipAdView;

    public boolean onTouch(View view, MotionEvent motionEvent) {
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.skipAdView.setOnTouchListener(null);
            view.setClickable(false);
            if (AdLog.isEnabled()) {
                AdLog.debug(SkipAdView.TAG, "touch down skipAdButton x=%f, y=%f", Float.valueOf(rawX), Float.valueOf(rawY));
            }
            if (this.skipAdView.presenter != null) {
                // Raw coordinates are truncated toward zero, so 12.9 becomes 12.
                int x = (int) rawX;
                int y = (int) rawY;
                AdPresenter adPresenter = this.skipAdView.presenter;
                AdTouchHandler adTouchHandler = adPresenter.touchHandler;
                if (adTouchHandler != null) {
                    adTouchHandler.handleTouch(x, y);
                }
                adPresenter.skip();
            }
        }
        // Returning true consumes every event this listener receives, not only ACTION_DOWN.
        return true;
    }

    public SkipAdTouchListener(SkipAdView skipAdView) {
        this.skipAdView = skipAdView;
    }
}

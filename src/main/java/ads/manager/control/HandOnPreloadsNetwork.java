/*
 * Base class for networks that serve only live loads. Each override first runs the inherited
 * AdEventHandler step. It then reports failure for the same level at once, inside the same call.
 * Subclasses inherit all four overrides unchanged.
 */
package ads.manager.control;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.manager.AdEventHandler;

/**
 * A network that keeps no preloaded banner or native: every preload and render-preloaded request
 * is handed on to the next network.
 */
public class HandOnPreloadsNetwork extends AdEventHandler {

    @Override
    public void preloadBanner(int level, Activity activity, boolean verifyFailure) {
        // The inherited step runs before the failure is reported, so for a given level the failure
        // always comes after it.
        super.preloadBanner(level, activity, verifyFailure);
        // verifyFailure goes to super but plays no part in the failure report.
        onBannerPreloadFailed(level, activity);
    }

    @Override
    public void preloadNative(int level, Activity activity, boolean verifyFailure) {
        super.preloadNative(level, activity, verifyFailure);
        onNativePreloadFailed(level, activity);
    }

    @Override
    public void renderPreloadedBanner(int level, Activity activity, ShimmerFrameLayout shimmerLayout,
                                      FrameLayout container, LinearLayout bannerContainer, View adContainer) {
        super.renderPreloadedBanner(level, activity, shimmerLayout, container, bannerContainer, adContainer);
        // adContainer goes with the failure; the shimmer and the other containers go only to
        // super.
        onFailedToRenderPreloadedBanner(level, activity, adContainer);
    }

    @Override
    public void renderPreloadedNative(int level, Activity activity, ShimmerFrameLayout shimmerLayout,
                                      FrameLayout container, View adContainer) {
        super.renderPreloadedNative(level, activity, shimmerLayout, container, adContainer);
        onFailedToRenderPreloadedNative(level, activity, adContainer);
    }
}

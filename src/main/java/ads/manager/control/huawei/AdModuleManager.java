package ads.manager.control.huawei;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.huawei.hms.ads.InterstitialAd;

import ads.manager.AdManager;
import app.ads.manager.AdEventHandler;

/**
 * Huawei handler. Huawei serves interstitials and the splash only, so every banner and native
 * request is handed on to the next network.
 */
public class AdModuleManager extends AdEventHandler {
    public static String TAG = "AdModuleManager";
    public static AdModuleManager instance;
    public InterstitialAd interstitialAd;

    public static AdModuleManager getInstance() {
        if (instance == null) {
            instance = new AdModuleManager();
        }
        return instance;
    }

    /**
     * The interstitial is missing or still loading: moves on as a failed show does.
     */
    public void onInterNotReady(int level, boolean force) {
        AdManager.log(TAG, "inter not ready, level = " + level);
        onInterFailedToShow(level, force);
    }

    @Override
    public void preloadBanner(int level, Activity activity, boolean verifyFailure) {
        super.preloadBanner(level, activity, verifyFailure);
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
        onFailedToRenderPreloadedBanner(level, activity, adContainer);
    }

    @Override
    public void renderPreloadedNative(int level, Activity activity, ShimmerFrameLayout shimmerLayout,
                                      FrameLayout container, View adContainer) {
        super.renderPreloadedNative(level, activity, shimmerLayout, container, adContainer);
        onFailedToRenderPreloadedNative(level, activity, adContainer);
    }
}

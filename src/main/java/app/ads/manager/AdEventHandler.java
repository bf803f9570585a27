/*
 * Base class for the network-specific ad managers. It holds their shared context, debug flag and
 * AdManager reference, plus the default event hooks. Most hooks only log. The failure hooks carry
 * out the chain of networks by calling back into AdManager with level + 1, and the shown hooks
 * restart preloading at level 0. adManager must be set, as FacebookAdManager.init does, before any
 * hook that uses it is called.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.manager.AdManager;
import analytics.AnalyticsTracker;

import java.util.HashMap;

public class AdEventHandler {
    public boolean isDisplayed = false;
    public Context context;

    /**
     * Defaults to true until a subclass's init overwrites it.
     */
    public boolean debugEnabled = true;
    public static String tag = "b";
    public AdManager adManager;

    public void loadInterstitial(int level, String msg, boolean load) {
        AdManager.log(tag, "loadInter, network = " + AdManager.getNetworkName(level) + " & reason = " + msg);
    }

    /**
     * Updates lastInterTime before calling onInterShown.
     */
    public void onInterDisplayed(int level) {
        AdManager.log(tag, "inter displayed, network = " + level);
        adManager.lastInterTime = System.currentTimeMillis();
        adManager.onInterShown();
    }

    public void onInterLoaded(String msg) {
        AdManager.log(tag, "onInterLoaded, MSG = " + msg);
    }

    /**
     * Passes the show request to the next network, keeping the load flag.
     */
    public void onInterFailedToShow(int level, boolean load) {
        AdManager.log(tag, "onInterFailedToShow, network =" + level);
        // show the next level ad
        adManager.showInterstitial(level + 1, load);
    }

    public void onInterLoadFailed(int level, String message) {
        // A null message is replaced with an empty string before logging.
        message = message == null ? "" : message;
        AdManager.log(tag, "onInterLoadFailed, level = " + level + ", message = " + message);
        adManager.loadInterstitial(level + 1, "inter failed to load for " + AdManager.getNetworkName(level));
    }

    /**
     * Records the close time and runs the pending callback before clearing interShown. The
     * analytics call sits between the two, so an exception from it cannot stop interShown from
     * being reset.
     */
    public void onInterDismissed() {
        AdManager.log(tag, "onInterDismissed");
        adManager.lastInterTime = System.currentTimeMillis();
        adManager.runPendingCallback();
        // Report the closed interstitial; failures are ignored
        try {
            HashMap<String, String> params = new HashMap<>();
            AnalyticsTracker.getInstance().logEvent("inter_closed", params);
        } catch (Exception e) {
        }
        // Clearing the flag lets showInterstitial display again.
        adManager.interShown = false;
    }

    /**
     * Clears the in-progress flag before asking for the next network, so loadNative can start a
     * new attempt.
     */
    public void retryBannerRender(Activity activity, View adContainer, int level) {
        adManager.nativeLoadInProgress = false;
        adManager.loadNative(activity, adContainer, level + 1);
    }

    public void showBannerLayout(final ShimmerFrameLayout shimmerLoader) {
        adManager.nativeLoadInProgress = true;
        if (shimmerLoader != null) {
            shimmerLoader.stopShimmer();
            shimmerLoader.setVisibility(View.GONE);
        }
    }

    public void onNativePreLoaded(int level) {
        AdManager.log(tag, "onNativePreLoaded, network = " + level);
    }

    public void preloadNative(int level, final Activity activity, boolean verifyFailure) {
        AdManager.log(tag, "preloadNative, network = " + level);
    }

    public void renderPreloadedNative(int level, Activity activity, ShimmerFrameLayout shimmerLayout,
                                      FrameLayout container, View adContainer) {
        AdManager.log(tag, "renderPreloadedNative, network = " + level);
    }
    public void renderPreloadedBanner(int level, Activity activity, ShimmerFrameLayout shimmerLayout,
                                      FrameLayout container, LinearLayout bannerContainer, View adContainer) {
        AdManager.log(tag, "renderPreloadedBanner, network = " + level);
    }

    public void onBannerPreLoaded(int level){
        AdManager.log(tag, "onBannerPreLoaded, network = " + level);
    }

    /**
     * The failure hooks here and below all repeat the same request on AdManager at level + 1.
     */
    public void onNativePreloadFailed(int level, Activity activity){
        AdManager.log(tag, "onNativePreloadFailed, network = " + level);
        adManager.preloadNative(level + 1, activity);
    }

    public void onBannerPreloadFailed(int level, Activity activity){
        AdManager.log(tag, "onBannerPreloadFailed, network = " + level);
        adManager.preloadBanner(level + 1, activity);
    }

    public void onFailedToRenderPreloadedNative(int level, Activity activity, View adContainer){
        AdManager.log(tag, "onFailedToRenderPreloadedNative, network = " + level);
        adManager.renderPreloadedNative(level + 1, activity, adContainer);
    }

    public void onFailedToRenderPreloadedBanner(int level, Activity activity, View adContainer){
        AdManager.log(tag, "onFailedToRenderPreloadedBanner, network = " + level);
        adManager.renderPreloadedBanner(level + 1, activity, adContainer);
    }

    public void preloadBanner(int level, final Activity activity, boolean verifyFailure) {
        AdManager.log(tag, "preloadBanner, network = " + level);
    }

    /**
     * shimmerLoader and adContainer must not be null, because both are used without checks.
     */
    public void onBannerAdLoaded(ShimmerFrameLayout shimmerLoader, View adContainer, String msg) {
        AdManager.log(tag, "onBannerAdLoaded, MSG = " + msg);
        shimmerLoader.stopShimmer();
        shimmerLoader.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
    }

    public void tryNextBanner(Activity activity, View adContainer, int level) {
        adManager.loadBanner(activity, adContainer, level + 1);
    }

    public void onNetworkInitialized(int level) {
        AdManager.log(tag, ">>>>> network initialized, network = " + level);
    }

    public void onPreloadNotRequiredNative(int level) {
        AdManager.log(tag, "onPreloadNotRequiredNative, network = " + level);
    }

    public void onPreloadNotRequiredBanner(int level) {
        AdManager.log(tag, "onPreloadNotRequiredBanner, network = " + level);
    }

    /**
     * A shown preloaded native is followed by a new preload from level 0, but only when an
     * activity is given.
     */
    public void onPreloadedNativeShown(int level, Activity activity){
        AdManager.log(tag, "onPreloadedNativeShown, network = " + level);
        if (activity != null) {
            adManager.preloadNative(0, activity);
        }
    }

    /**
     * shimmerLayout must not be null here, unlike in showBannerLayout.
     */
    public void postRenderPreloadedBanner(ShimmerFrameLayout shimmerLayout, View adContainer) {
        AdManager.log(tag, "postRenderPreloadedBanner");
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
    }

    public void onPreloadedBannerShown(int level, Activity activity){
        AdManager.log(tag, "onPreloadedBannerShown, network = " + level);
        if (activity != null) {
            adManager.preloadBanner(0, activity);
        }
    }

}

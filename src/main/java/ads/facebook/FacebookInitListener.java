/*
 * Receives the SDK initialization result. If "FAN" is in AdManager.networkOrder, it starts the
 * first interstitial load and banner and native preloads at that level. It passes verifyFailure as
 * false, so their load errors do not advance the chain.
 */
package ads.facebook;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

import ads.manager.AdManager;

public class FacebookInitListener implements AudienceNetworkAds.InitListener {
   public static String logTag = FacebookAdManager.class.getSimpleName() + "-" +
            FacebookInitListener.class.getSimpleName();
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d(logTag, "onInitialized, msg = " + result.getMessage());
        // indexOf returns -1 when "FAN" is absent. onNetworkInitialized still receives that -1,
        // but no loads start.
        int level = AdManager.networkOrder.indexOf("FAN");
        FacebookAdManager.getInstance().onNetworkInitialized(level);
        if(level >= 0) {

            FacebookAdManager.getInstance().loadInterstitial(level, "Facebook SDK initialized", false);

            FacebookAdManager.getInstance().preloadBanner(level, AdManager.currentActivity, false);

            FacebookAdManager.getInstance().preloadNative(level, AdManager.currentActivity, false);

        }
    }
}

/*
 * MoPub handler for interstitials. init stores context and adManager, then starts the SDK, which
 * reports the network ready at its position in AdManager.networkOrder. loadInterstitial builds a
 * MoPubInterstitial on the current activity and maps its callbacks to the handler's steps.
 * showInterstitial shows that ad or falls through to the failed-show step. The one interstitial
 * field is shared by both methods.
 */
package ads.manager.control.mopub;

import android.content.Context;

import com.mail.outlook.hotmail.email.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import ads.manager.AdManager;
import ads.manager.control.HandOnPreloadsNetwork;

/**
 * MoPub handler. MoPub serves interstitials and live banner and native loads only, so every
 * preload and render-preloaded request is handed on to the next network.
 */
public class MoPubNetworkManager extends HandOnPreloadsNetwork {
    public static String TAG = "MoPubNetworkManager";
    public static MoPubNetworkManager instance;
    public MoPubInterstitial interstitial;

    /**
     * The mopub_inter string serves both as the SDK's init unit here and as the interstitial's ad
     * unit in loadInterstitial.
     */
    public void init(Context context, boolean debugEnabled) {
        this.context = context;
        this.debugEnabled = debugEnabled;
        adManager = AdManager.getInstance();
        SdkConfiguration configuration =
                new SdkConfiguration.Builder(context.getResources().getString(R.string.mopub_inter)).build();
        MoPub.initializeSdk(context, configuration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // indexOf gives -1 when "MOPUB" is not in networkOrder, and that -1 is what
                // reaches onNetworkInitialized.
                onNetworkInitialized(AdManager.networkOrder.indexOf("MOPUB"));
            }
        });
    }

    @Override
    public void loadInterstitial(final int level, String msg, final boolean verifyFailure) {
        // super runs first, even when the early return below is taken.
        super.loadInterstitial(level, msg, verifyFailure);
        // A loaded ad that has not been shown is kept, and no callback fires.
        if (interstitial != null && interstitial.isReady()) {
            return;
        }
        final String adUnitId = context.getResources().getString(R.string.mopub_inter);
        // Built on AdManager.currentActivity, which AppManager sets on each resume; the new object
        // replaces any earlier one that was not ready.
        interstitial = new MoPubInterstitial(AdManager.currentActivity, adUnitId);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial ad) {
                onInterLoaded("mopub unit = " + adUnitId);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode errorCode) {
                AdManager.log(TAG, "MoPub interstitial failed to load: " + errorCode);
                // With verifyFailure false, a failed load reports nothing, so no next network is
                // tried from here.
                if (verifyFailure) {
                    onInterLoadFailed(level, errorCode.toString());
                }
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial ad) {
                onInterDisplayed(level);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial ad) {
                onInterDismissed();
            }
        });
        interstitial.load();
    }

    public void showInterstitial(int level, boolean force) {
        // Showing needs a ready ad and adManager.interShown false; in any other case
        // onInterFailedToShow gets the same level and force.
        if (interstitial != null && interstitial.isReady() && !adManager.interShown) {
            interstitial.show();
        } else {
            onInterFailedToShow(level, force);
        }
    }
}

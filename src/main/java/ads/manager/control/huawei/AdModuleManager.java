package ads.manager.control.huawei;

import com.huawei.hms.ads.InterstitialAd;

import ads.manager.AdManager;
import ads.manager.control.HandOnPreloadsNetwork;

/**
 * Huawei handler. Huawei serves interstitials and the splash only, so every banner and native
 * request is handed on to the next network.
 */
public class AdModuleManager extends HandOnPreloadsNetwork {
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
}

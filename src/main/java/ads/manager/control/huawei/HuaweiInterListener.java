package ads.manager.control.huawei;

import com.huawei.hms.ads.AdListener;

/**
 * Maps the Huawei interstitial's events to the handler's steps; a failed load tries the next
 * network.
 */
public class HuaweiInterListener extends AdListener {
    public AdModuleManager manager;
    public int level;

    public HuaweiInterListener(AdModuleManager manager, int level) {
        this.manager = manager;
        this.level = level;
    }

    @Override
    public void onAdLoaded() {
        manager.onInterLoaded("huawei inter, level = " + level);
    }

    @Override
    public void onAdFailed(int errorCode) {
        manager.onInterLoadFailed(level, "huawei error code = " + errorCode);
    }

    @Override
    public void onAdOpened() {
        manager.onInterDisplayed(level);
    }

    @Override
    public void onAdClosed() {
        manager.onInterDismissed();
    }
}

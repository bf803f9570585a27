package ads.core;

import com.huawei.openalliance.ad.AdService;

/**
 * Drives a shown ad: its errors, skip and release go to the ad service.
 */
public class AdPresenter {
    public AdTouchHandler touchHandler;

    public void onError(int errorCode) {
        AdService.report("error", errorCode);
    }

    public void skip() {
        AdService.report("skip");
    }

    public void release() {
        AdService.report("release");
    }
}

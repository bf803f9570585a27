package ads.views.download;

import com.huawei.openalliance.ad.AdService;

import ads.views.model.AdContent;

/**
 * The app downloads of ads, run by the ad service.
 */
public class AdDownloadTracker {
    private static final AdDownloadTracker instance = new AdDownloadTracker();

    public static AdDownloadTracker getInstance() {
        return instance;
    }

    public void cancelDownload(AdContent content) {
        AdService.report("cancelDownload", content);
    }
}

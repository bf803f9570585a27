/*
 * Runnable that resets a native ad's download button. It passes the button's E field to the
 * AdDownloadTracker singleton's cancelDownload, calls L on the button and clears its non-Wi-Fi
 * download listener. The view's D field must hold an AppDownloadButton or the cast throws.
 */
package ads.views.handlers;

import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;

import ads.views.download.AdDownloadTracker;

public class DownloadButtonResetTask implements Runnable {
    public final PPSNativeView nativeView;

    @Override // java.lang.Runnable
    public void run() {
        AppDownloadButton appDownloadButton = (AppDownloadButton) this.nativeView.D;
        AdDownloadTracker.getInstance().cancelDownload(appDownloadButton.E);
        appDownloadButton.L();
        appDownloadButton.setOnNonWifiDownloadListener(null);
    }

    public DownloadButtonResetTask(PPSNativeView pPSNativeView) {
        this.nativeView = pPSNativeView;
    }
}

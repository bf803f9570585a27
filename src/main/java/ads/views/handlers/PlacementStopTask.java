/*
 * Runnable that logs a stop and calls e() on the placement view's A media view, doing nothing more
 * when A is null; B is not touched.
 */
package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSPlacementView;
import com.huawei.openalliance.ad.views.PlacementMediaView;

import ads.core.AdLog;

public class PlacementStopTask implements Runnable {
    public final PPSPlacementView placementView;

    @Override // java.lang.Runnable
    public void run() {
        AdLog.info("PPSPlacementView", "stop");
        PlacementMediaView placementMediaView = this.placementView.A;
        if (placementMediaView != null) {
            placementMediaView.e();
        }
    }

    public PlacementStopTask(PPSPlacementView pPSPlacementView) {
        this.placementView = pPSPlacementView;
    }
}

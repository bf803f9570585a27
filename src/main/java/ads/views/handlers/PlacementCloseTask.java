/*
 * Runnable that logs the close and asks PlacementHelper to close the placement identified by the
 * view's current adId and contentId, passing zeros and a null for the remaining arguments.
 */
package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSPlacementView;

import ads.core.AdLog;
import ads.core.PlacementState;
import ads.core.utils.PlacementHelper;

public class PlacementCloseTask implements Runnable {
    public final PPSPlacementView placementView;

    @Override // java.lang.Runnable
    public void run() {
        AdLog.info("PPSPlacementView", "onClose");
        PlacementState placementState = this.placementView.r;
        PlacementHelper.closePlacement(placementState.adId, placementState.contentId, 0, 0, null);
    }

    public PlacementCloseTask(PPSPlacementView pPSPlacementView) {
        this.placementView = pPSPlacementView;
    }
}

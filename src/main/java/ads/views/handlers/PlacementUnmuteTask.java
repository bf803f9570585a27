/*
 * Runnable that unmutes a placement view, mirroring the mute task. It clears field H, calls Z() on
 * each of the A and B media views that exist, and reports the state to PlacementHelper with the
 * current adId and contentId.
 */
package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSPlacementView;
import com.huawei.openalliance.ad.views.PlacementMediaView;

import ads.core.AdLog;
import ads.core.PlacementState;
import ads.core.utils.PlacementHelper;

public class PlacementUnmuteTask implements Runnable {
    public final PPSPlacementView placementView;

    @Override // java.lang.Runnable
    public void run() {
        AdLog.info("PPSPlacementView", "unmuteSound");
        PPSPlacementView pPSPlacementView = this.placementView;
        boolean hasCurrentMediaView = false;
        // setMuted reads H after this assignment, so it receives false; H is cleared even when no
        // media view exists.
        pPSPlacementView.H = false;
        PlacementMediaView placementMediaView = pPSPlacementView.A;
        boolean hasAnyMediaView = true;
        if (placementMediaView != null) {
            placementMediaView.Z();
            hasCurrentMediaView = true;
        }
        PlacementMediaView nextMediaView = this.placementView.B;
        if (nextMediaView != null) {
            nextMediaView.Z();
        } else {
            hasAnyMediaView = hasCurrentMediaView;
        }
        // hasAnyMediaView is true when A or B was present; with neither, setMuted is not called.
        if (hasAnyMediaView) {
            PlacementState placementState = this.placementView.r;
            PlacementHelper.setMuted(placementState.adId, placementState.contentId, this.placementView.H);
        }
    }

    public PlacementUnmuteTask(PPSPlacementView pPSPlacementView) {
        this.placementView = pPSPlacementView;
    }
}

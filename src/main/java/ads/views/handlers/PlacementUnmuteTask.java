package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSPlacementView;
import com.huawei.openalliance.ad.views.PlacementMediaView;

import ads.core.AdLog;
import ads.core.PlacementState;
import ads.core.utils.PlacementHelper;

/**
 * Unmutes both media views and reports the new state only if at least one exists.
 */
public class PlacementUnmuteTask implements Runnable {
    public final PPSPlacementView placementView;

    @Override // java.lang.Runnable
    public void run() {
        AdLog.info("PPSPlacementView", "unmuteSound");
        PPSPlacementView pPSPlacementView = this.placementView;
        boolean z = false;
        // H is cleared even when no media view exists, so the unmuted state is kept for later.
        pPSPlacementView.H = false;
        PlacementMediaView placementMediaView = pPSPlacementView.A;
        boolean z2 = true;
        if (placementMediaView != null) {
            placementMediaView.Z();
            z = true;
        }
        PlacementMediaView placementMediaView2 = this.placementView.B;
        if (placementMediaView2 != null) {
            placementMediaView2.Z();
        } else {
            z2 = z;
        }
        // z2 is true when A or B was present; with neither, setMuted is not called.
        if (z2) {
            PPSPlacementView pPSPlacementView2 = this.placementView;
            PlacementState placementState = pPSPlacementView2.r;
            PlacementHelper.setMuted(placementState.adId, placementState.contentId, pPSPlacementView2.H);
        }
    }

    public PlacementUnmuteTask(PPSPlacementView pPSPlacementView) {
        this.placementView = pPSPlacementView;
    }
}

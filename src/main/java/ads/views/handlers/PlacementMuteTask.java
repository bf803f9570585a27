package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSPlacementView;
import com.huawei.openalliance.ad.views.PlacementMediaView;

import ads.core.AdLog;
import ads.core.PlacementState;
import ads.core.utils.PlacementHelper;

/**
 * Mutes both media views and reports the new state only if at least one exists.
 */
public class PlacementMuteTask implements Runnable {
    public final PPSPlacementView placementView;

    @Override // java.lang.Runnable
    public void run() {
        AdLog.info("PPSPlacementView", "muteSound");
        PPSPlacementView pPSPlacementView = this.placementView;
        boolean z = true;
        // H is set to true even when no media view exists, so the muted state is kept for later.
        pPSPlacementView.H = true;
        PlacementMediaView placementMediaView = pPSPlacementView.A;
        boolean z2 = false;
        if (placementMediaView != null) {
            placementMediaView.b();
            z2 = true;
        }
        PlacementMediaView placementMediaView2 = this.placementView.B;
        if (placementMediaView2 != null) {
            placementMediaView2.b();
        } else {
            z = z2;
        }
        // z is true when A or B was present; with neither, setMuted is not called.
        if (z) {
            PPSPlacementView pPSPlacementView2 = this.placementView;
            PlacementState placementState = pPSPlacementView2.r;
            PlacementHelper.setMuted(placementState.adId, placementState.contentId, pPSPlacementView2.H);
        }
    }

    public PlacementMuteTask(PPSPlacementView pPSPlacementView) {
        this.placementView = pPSPlacementView;
    }
}

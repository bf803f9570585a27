/*
 * Runnable that mutes a placement view. It sets field H to true, calls b() on each of the A and B
 * media views that exist, and then reports the muted state to PlacementHelper with the current
 * adId and contentId.
 */
package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSPlacementView;
import com.huawei.openalliance.ad.views.PlacementMediaView;

import ads.core.AdLog;
import ads.core.PlacementState;
import ads.core.utils.PlacementHelper;

public class PlacementMuteTask implements Runnable {
    public final PPSPlacementView placementView;

    @Override // java.lang.Runnable
    public void run() {
        AdLog.info("PPSPlacementView", "muteSound");
        PPSPlacementView pPSPlacementView = this.placementView;
        boolean hasAnyMediaView = true;
        // H is set before the media check, so it changes even when there are no media views and
        // nothing is reported.
        pPSPlacementView.H = true;
        PlacementMediaView placementMediaView = pPSPlacementView.A;
        boolean hasCurrentMediaView = false;
        if (placementMediaView != null) {
            placementMediaView.b();
            hasCurrentMediaView = true;
        }
        PlacementMediaView nextMediaView = this.placementView.B;
        if (nextMediaView != null) {
            nextMediaView.b();
        } else {
            hasAnyMediaView = hasCurrentMediaView;
        }
        // hasAnyMediaView is true when A or B was present; with neither, setMuted is not called.
        if (hasAnyMediaView) {
            PlacementState placementState = this.placementView.r;
            PlacementHelper.setMuted(placementState.adId, placementState.contentId, this.placementView.H);
        }
    }

    public PlacementMuteTask(PPSPlacementView pPSPlacementView) {
        this.placementView = pPSPlacementView;
    }
}

/*
 * Runnable that, when run, sets the placement view's q field to true and has no other effect.
 */
package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSPlacementView;

public class PlacementReadyTask implements Runnable {
    public final PPSPlacementView placementView;

    @Override // java.lang.Runnable
    public void run() {
        this.placementView.q = true;
    }

    public PlacementReadyTask(PPSPlacementView pPSPlacementView) {
        this.placementView = pPSPlacementView;
    }
}

/*
 * Runnable holding an ad id, content id and show mode that, when run, calls x on the placement
 * view with those three values followed by -1 and -1.
 */
package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSPlacementView;

public class PlacementShowTask implements Runnable {
    public final String adId;
    public final String contentId;
    public final PPSPlacementView placementView;
    public final int showMode;

    public PlacementShowTask(PPSPlacementView pPSPlacementView, String adId, String contentId, int showMode) {
        this.placementView = pPSPlacementView;
        this.adId = adId;
        this.contentId = contentId;
        this.showMode = showMode;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.placementView.x(this.adId, this.contentId, this.showMode, -1, -1);
    }
}

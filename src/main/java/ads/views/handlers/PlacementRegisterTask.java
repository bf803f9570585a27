package ads.views.handlers;

import android.view.View;

import com.huawei.openalliance.ad.views.PPSPlacementView;

import ads.core.AdLog;
import ads.core.PlacementState;
import ads.core.PlacementStats;
import ads.core.utils.PlacementHelper;
import ads.text.StringBuilders;
import ads.views.model.AdContent;
import ads.views.model.MediaFile;
import ads.views.model.PlacementAdContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlacementRegisterTask implements Runnable {
    public final List adList;
    public final PPSPlacementView placementView;

    @Override // java.lang.Runnable
    public void run() {
        StringBuilder v = StringBuilders.newBuilder("register:");
        List list = this.adList;
        // Logs the list size, or 0 for a null list.
        v.append(list == null ? 0 : list.size());
        AdLog.info("PPSPlacementView", v.toString());
        PPSPlacementView targetView = this.placementView;
        List ads = this.adList;
        int unusedFlag = PPSPlacementView.W;
        // With an empty list, t and F keep whatever a previous registration left, and the
        // initialization block below is skipped as well.
        if (!PlacementHelper.isEmpty(ads)) {
            // Because the entries are copied into a new list first, the loop does not read the
            // caller's list directly; t is cleared only on this non-empty path.
            ArrayList candidates = new ArrayList<>(ads);
            targetView.t.clear();
            int size = candidates.size();
            for (int i = 0; i < size; i++) {
                AdContent content = (AdContent) candidates.get(i);
                // Entries of other types, and placement contents without a media file, are dropped
                // without a log line.
                if (content instanceof PlacementAdContent) {
                    MediaFile mediaFile = content.getMediaFile();
                    if (mediaFile != null) {
                        String filePath = mediaFile.filePath;
                        // only media that is cached or served by a content provider can be shown
                        if (2 != mediaFile.cacheType && (filePath == null || !filePath.startsWith("content://"))) {
                            AdLog.info("PPSPlacementView", StringBuilders.newBuilder("has no cache, discard ").append(content.getUniqueId()).toString());
                        } else {
                            targetView.t.add((PlacementAdContent) content);
                        }
                    }
                }
            }
            int count = targetView.t.size();
            // F gets one slot per kept content, so it is a zero-length array when none were kept.
            targetView.F = new int[count];
            if (!PlacementHelper.isEmpty(targetView.t)) {
                Collections.sort(targetView.t);
                // cumulative durations of the sorted contents
                for (int i = 0; i < count; i++) {
                    PlacementAdContent item = targetView.t.get(i);
                    MediaFile itemMedia;
                    int duration;
                    if (item != null && (itemMedia = item.getMediaFile()) != null) {
                        duration = (int) itemMedia.duration;
                    } else {
                        duration = 0;
                    }
                    int[] offsets = targetView.F;
                    // For sorted durations 5000, 3000 and 2000, F becomes 5000, 8000, 10000, so
                    // each entry is the running end time of that content; the long duration is
                    // narrowed to int.
                    if (i == 0) {
                        offsets[i] = duration;
                    } else {
                        offsets[i] = duration + offsets[i - 1];
                    }
                }
            }
        }
        // Both checks must pass: a non-empty list whose entries were all discarded leaves t empty
        // and skips initialization.
        if (!PlacementHelper.isEmpty(this.adList) && !PlacementHelper.isEmpty(this.placementView.t)) {
            this.placementView.w = 0;
            PPSPlacementView pPSPlacementView = this.placementView;
            pPSPlacementView.u = PPSPlacementView.G(pPSPlacementView);
            pPSPlacementView.v = PPSPlacementView.O(pPSPlacementView);
            PPSPlacementView initView = this.placementView;
            AdLog.log("PPSPlacementView", "initPlacementView");
            PlacementStats placementStats = initView.s;
            long contentDuration = initView.u.getDuration();
            placementStats.extraInfo = initView.u.getExtraInfo();
            placementStats.duration = contentDuration;
            PlacementState initState = initView.r;
            PlacementAdContent current = initView.u;
            initState.currentContent = current;
            initState.contentId = current != null ? current.contentId : null;
            // Q receives the old A or B together with the content meant for it, and its result
            // replaces that field; A pairs with u and B with v.
            initView.A = initView.Q(initView.A, current);
            initView.B = initView.Q(initView.B, initView.v);
            PPSPlacementView registerView = this.placementView;
            ArrayList<View> views = new ArrayList<>();
            views.add(registerView);
            // R receives a one-element list holding the placement view itself.
            registerView.R(views);
            PPSPlacementView mediaView = this.placementView;
            mediaView.K(mediaView.A);
            PPSPlacementView pPSPlacementView3 = this.placementView;
            // Because L is set before initPlacement runs, a later registration on the same view
            // skips the call while L stays true.
            if (pPSPlacementView3.M && !pPSPlacementView3.L) {
                pPSPlacementView3.L = true;
                PlacementState placementState = pPSPlacementView3.r;
                PlacementHelper.initPlacement(placementState.adId, placementState.contentId);
            }
        }
    }

    public PlacementRegisterTask(PPSPlacementView pPSPlacementView, List list) {
        this.placementView = pPSPlacementView;
        this.adList = list;
    }
}

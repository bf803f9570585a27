// Stand-in for HiAd's PPSPlacementView: the placement ad view, its contents, media views and state.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.AdService;

import ads.core.PlacementState;
import ads.core.PlacementStats;
import ads.views.model.PlacementAdContent;

import java.util.ArrayList;
import java.util.List;

public class PPSPlacementView extends RelativeLayout {
    public static int W;
    /** The contents that can be shown, in play order. */
    public final List<PlacementAdContent> t = new ArrayList<>();
    /** Running total of the contents' durations. */
    public int[] F;
    /** Index of the current content. */
    public int w;
    /** The current and the next content. */
    public PlacementAdContent u;
    public PlacementAdContent v;
    public final PlacementState r = new PlacementState();
    public final PlacementStats s = new PlacementStats();
    /** The media views of the current and the next content. */
    public PlacementMediaView A;
    public PlacementMediaView B;
    /** Muted. */
    public boolean H;
    /** Ready. */
    public boolean q;
    /** Whether the placement is to be initialized, and whether it was. */
    public boolean M;
    public boolean L;
    public List<View> registeredViews;

    public PPSPlacementView(Context context) {
        super(context);
    }

    /** The current content. */
    public static PlacementAdContent G(PPSPlacementView view) {
        return view.w < view.t.size() ? view.t.get(view.w) : null;
    }

    /** The content after the current one. */
    public static PlacementAdContent O(PPSPlacementView view) {
        return view.w + 1 < view.t.size() ? view.t.get(view.w + 1) : null;
    }

    /** The media view for a content, reusing the given one; none without a content. */
    public PlacementMediaView Q(PlacementMediaView mediaView, PlacementAdContent content) {
        if (content == null) {
            return null;
        }
        if (mediaView == null) {
            mediaView = new PlacementMediaView(getContext());
        }
        mediaView.content = content;
        return mediaView;
    }

    /** Registers the views that show the ad. */
    public void R(List<View> views) {
        registeredViews = views;
    }

    /** Shows the given media view. */
    public void K(PlacementMediaView mediaView) {
        removeAllViews();
        if (mediaView != null) {
            addView(mediaView);
        }
    }

    /** Reports that the content was shown. */
    public void x(String adId, String contentId, int showMode, int x, int y) {
        AdService.report("placementShow", adId, contentId, showMode, x, y);
    }
}

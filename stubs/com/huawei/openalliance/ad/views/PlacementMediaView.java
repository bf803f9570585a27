// Stand-in for HiAd's PlacementMediaView: the media view of one placement content, muted, unmuted or stopped.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.widget.FrameLayout;

import ads.views.model.PlacementAdContent;

public class PlacementMediaView extends FrameLayout {
    public PlacementAdContent content;
    public boolean muted;
    public boolean stopped;

    public PlacementMediaView(Context context) {
        super(context);
    }

    /** Mutes the sound. */
    public void b() {
        muted = true;
    }

    /** Unmutes the sound. */
    public void Z() {
        muted = false;
    }

    /** Stops playing. */
    public void e() {
        stopped = true;
    }
}

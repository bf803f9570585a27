// Stand-in for HiAd's PPSBannerView: the banner view with its listener holder q.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.widget.RelativeLayout;

public class PPSBannerView extends RelativeLayout {
    /** Holds the banner's ad listener. */
    public Object q;

    public PPSBannerView(Context context) {
        super(context);
    }
}

// Stand-in for HiAd's PPSNativeView (native ad view): its ad info, download button, click guard and event report.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.AdService;

import ads.core.NativeAdViewHost;
import ads.views.model.NativeAdInfo;

public class PPSNativeView extends RelativeLayout implements NativeAdViewHost {
    /** The native ad shown. */
    public NativeAdInfo r;
    /** The download button. */
    public View D;
    /** While true, clicks are not handled. */
    public boolean clickBlocked;

    public PPSNativeView(Context context) {
        super(context);
    }

    public boolean J() {
        return clickBlocked;
    }

    /** Reports an ad event of the given type to the ad service. */
    public void G(Integer eventType) {
        AdService.report("nativeEvent", eventType);
    }

    /** The ad's impression, opened, closed and leave events. */
    public interface h_2 {
        void B();

        void V();

        void Z();

        void b();
    }
}

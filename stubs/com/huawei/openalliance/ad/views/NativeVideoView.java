// Stand-in for HiAd's NativeVideoView: only the native view host it reports to.
package com.huawei.openalliance.ad.views;

import ads.core.NativeAdViewHost;

public class NativeVideoView {
    public NativeAdViewHost J;
}

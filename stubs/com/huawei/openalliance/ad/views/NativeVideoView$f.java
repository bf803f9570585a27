// Stand-in for HiAd's NativeVideoView.f (compiled name NativeVideoView$f): the video callbacks of its NativeVideoView.
package com.huawei.openalliance.ad.views;

import ads.views.handlers.VideoAdView;

public class NativeVideoView$f implements VideoAdView.VideoAdCallbackHolder {
    public final NativeVideoView this$0;

    public NativeVideoView$f(NativeVideoView nativeVideoView) {
        this.this$0 = nativeVideoView;
    }
}

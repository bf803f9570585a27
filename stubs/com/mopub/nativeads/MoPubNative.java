// Stand-in for MoPub's MoPubNative: a request answers (posted) with a MoPub static native ad, or no fill when MoPub.fill is off.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

import java.util.Map;

public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer staticRenderer;

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** The stand-in mediates no networks, so no extras are read. */
    public void setLocalExtras(Map<String, Object> localExtras) {
    }

    /** The stand-in serves MoPub's own ads only, so only the static renderer is kept. */
    public void registerAdRenderer(MoPubAdRenderer renderer) {
        if (renderer instanceof MoPubStaticNativeAdRenderer) {
            staticRenderer = (MoPubStaticNativeAdRenderer) renderer;
        }
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MoPub.fill) {
                    listener.onNativeLoad(new NativeAd(adUnitId, staticRenderer));
                } else {
                    listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }
}

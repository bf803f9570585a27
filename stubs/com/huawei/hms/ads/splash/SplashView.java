// Stand-in for Huawei Ads Kit's SplashView: a view whose load reports, posted, that the splash ended or failed.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class SplashView extends FrameLayout {

    public static class SplashAdLoadListener {
        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public SplashView(Context context) {
        super(context);
    }

    /**
     * Ignores adId and shows no splash: with fill it posts onAdDismissed at once, where the real
     * view first displays the ad.
     */
    public void load(String adId, AdParam adParam, final SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (HwAds.fill) {
                    listener.onAdDismissed();
                } else {
                    listener.onAdFailedToLoad(AdParam.NO_AD);
                }
            }
        });
    }
}

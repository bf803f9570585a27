/*
 * Shows the Huawei splash ad in an activity of its own. It loads the unit named by the
 * huawei_splash string into a SplashView filling the screen. Both a failed load and a dismissed ad
 * go to close, so the flow continues whether or not an ad appeared.
 */
package com.ads.control.vendors.huawei;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.mail.outlook.hotmail.email.R;

import ads.manager.AdManager;
import ads.manager.control.huawei.AdModuleManager;

/**
 * Shows the Huawei splash ad; when it ends or fails, the screen closes and the pending callback
 * runs.
 */
public class HuaweiSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashView splashView = new SplashView(this);
        setContentView(splashView);
        splashView.load(getString(R.string.huawei_splash), new AdParam.Builder().build(),
                new SplashView.SplashAdLoadListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        AdManager.log(AdModuleManager.TAG, "splash failed, error code = " + errorCode);
                        close();
                    }

                    @Override
                    public void onAdDismissed() {
                        AdManager.log(AdModuleManager.TAG, "splash ended");
                        close();
                    }
                });
    }

    /**
     * Finishes the screen first, then asks AdManager to run the pending callback, so whatever the
     * caller queued goes on after the splash.
     */
    private void close() {
        finish();
        AdManager.getInstance().runPendingCallback();
    }
}

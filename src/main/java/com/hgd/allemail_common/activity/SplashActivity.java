/*
 * Launcher screen. On create it wires the retry button to RetryClickListener and asks AdManager
 * for the level-0 splash interstitial and the level-0 banner and native preloads. It then posts
 * PasswordCheckRunnable to the main looper. startFingerprintAuth hides retry and starts a
 * fingerprint prompt whose result goes to AuthResultListener.
 */
package com.hgd.allemail_common.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import ads.manager.AdManager;
import app.core.AppManager;
import app.splash.AuthResultListener;
import app.splash.PasswordCheckRunnable;
import app.splash.RetryClickListener;

import com.mail.outlook.hotmail.email.R;

/**
 * The launcher screen: starts the splash ad and the preloads, then checks whether the app is
 * locked.
 */
public class SplashActivity extends Activity {
    public String tag = "SplashActivity";
    public SharedPreferences prefs;
    public View retryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        retryView = findViewById(R.id.retry);
        retryView.setOnClickListener(new RetryClickListener(this));

        AdManager adManager = AdManager.getInstance();
        // The interstitial load is asked for with the splash reason, so AdManager takes its splash
        // paths for this request.
        adManager.loadInterstitial(0, AdManager.splashReason);
        adManager.preloadBanner(0, this);
        adManager.preloadNative(0, this);
        // Posting defers the lock check until onCreate and the current main-thread message have
        // finished, so the ad loads are already under way.
        new Handler(Looper.getMainLooper()).post(new PasswordCheckRunnable(this));
    }

    /**
     * Hides the retry button and asks for a fingerprint.
     */
    public static void startFingerprintAuth(SplashActivity activity) {
        activity.retryView.setVisibility(View.GONE);
        // Runs through the shared goldfinger instance held by AppManager.
        AppManager.goldfinger.authenticate(new AuthResultListener(activity));
    }
}

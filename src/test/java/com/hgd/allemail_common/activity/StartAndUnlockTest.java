/*
 * Robolectric tests of the app lock: with the lock flag set in default preferences, SplashActivity
 * either asks for a fingerprint or passes on to PinLockActivity, and both hand on to MainActivity
 * once unlocked. Ad manager statics are reset after each test, and the main looper clock is
 * advanced by hand so that delayed work runs.
 */
package com.hgd.allemail_common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import ads.manager.AdManager;
import app.ads.manager.CallableRegistry;

import com.mail.outlook.hotmail.email.R;

@RunWith(RobolectricTestRunner.class)
public class StartAndUnlockTest {

    /**
     * AdManager and CallableRegistry keep state in static fields that outlive the activity;
     * clearing them stops one test's instance or activity from leaking into the next.
     */
    @After
    public void resetStatics() {
        AdManager.instance = null;
        AdManager.networkOrder = null;
        AdManager.currentActivity = null;
        CallableRegistry.instance = null;
    }

    /**
     * commit() writes synchronously, so the flags are in place before the activity reads them; a
     * null pin leaves no PIN stored.
     */
    private void lockApp(String pin) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.password_enabled), true);
        if (pin != null) {
            editor.putString(RuntimeEnvironment.getApplication().getString(R.string.pin_code), pin);
        }
        editor.commit();
    }

    /**
     * The shadow reports hardware and one enrolled fingerprint, which is what Goldfinger's
     * canAuthenticate checks, so the splash takes the fingerprint path.
     */
    private ShadowFingerprintManager enrolledFingerprint() {
        ShadowFingerprintManager fingerprint = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        return fingerprint;
    }

    private SplashActivity startSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Checks the next started activity by class name, and that the source activity is finishing.
     */
    private static void assertOpened(android.app.Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void failedFingerprintShowsRetryWhichAsksAgain() {
        lockApp(null);
        ShadowFingerprintManager fingerprint = enrolledFingerprint();
        SplashActivity splash = startSplash();

        // After a failure and ten seconds, retry is visible and nothing has been opened; retry
        // hides itself and starts a new attempt, whose success opens MainActivity once twenty
        // seconds have run.
        fingerprint.authenticationFails();
        idleFor(10000);
        assertEquals(View.VISIBLE, splash.retryView.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.retryView.performClick();
        assertEquals(View.GONE, splash.retryView.getVisibility());
        fingerprint.authenticationSucceeds();
        idleFor(20000);
        assertOpened(splash, MainActivity.class);
    }

    @Test
    public void withoutFingerprintTheSplashHandsOnToThePinScreen() {
        // No fingerprint is set up on the shadow, so the splash opens the PIN screen.
        lockApp("1234");
        SplashActivity splash = startSplash();
        assertOpened(splash, PinLockActivity.class);
    }

    @Test
    public void onlyTheSavedPinUnlocks() {
        lockApp("1234");
        PinLockActivity pinLock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        View unlock = pinLock.findViewById(R.id.unlock);

        // An empty field gets the wrong_pin error, a wrong PIN keeps the screen open with nothing
        // started, and only 1234, the stored PIN, opens MainActivity.
        unlock.performClick();
        assertEquals(pinLock.getString(R.string.wrong_pin), String.valueOf(pinLock.pinField.getError()));
        pinLock.pinField.setText("9999");
        unlock.performClick();
        assertFalse(pinLock.isFinishing());
        assertNull(shadowOf(pinLock).getNextStartedActivity());

        pinLock.pinField.setText("1234");
        unlock.performClick();
        assertOpened(pinLock, MainActivity.class);
    }
}

/*
 * Decides how the splash screen continues. If the password preference is on, it starts fingerprint
 * auth when Goldfinger can authenticate and otherwise opens the PIN lock screen. If the preference
 * is off, it opens the main screen after 4000 ms.
 */
package app.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.AppManager;

import com.hgd.allemail_common.activity.PinLockActivity;
import com.hgd.allemail_common.activity.SplashActivity;
import com.mail.outlook.hotmail.email.R;

import co.infinum.goldfinger.Goldfinger;

/**
 * Password check runnable
 */
public class PasswordCheckRunnable implements Runnable {

  @NonNull
  public final SplashActivity activity;

  public PasswordCheckRunnable(@NonNull SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Log.d(this.activity.tag, "hide the overlay");
    SharedPreferences sp = activity.prefs;
    String passwordKey = this.activity.getResources().getString(R.string.password_enabled);
    // A missing preference counts as disabled, so with no stored value the lock is skipped.
    boolean passwordEnabled = sp.getBoolean(passwordKey, false);
    Log.d(activity.tag, "password enabled = " + passwordEnabled);
    if (passwordEnabled) {
      // check if the goldfinger can work
      Goldfinger goldfinger = AppManager.goldfinger;
      // A null AppManager.goldfinger is treated like a device that cannot authenticate, so the PIN
      // screen is used instead.
      boolean available = goldfinger != null && goldfinger.canAuthenticate();
      if (available) {

        Log.d(activity.tag, "goldfinger can work");
        SplashActivity.startFingerprintAuth(activity);
      } else {
        // we need to input PIN lock for authentication
        activity.startActivity(new Intent(this.activity.getApplicationContext(), PinLockActivity.class));
        // The splash is finished so that pressing back from the PIN screen does not return to it.
        activity.finish();
      }
    } else {
      new Handler(Looper.getMainLooper()).postDelayed(new OpenMainRunnable(activity), 4000);
    }
  }

}

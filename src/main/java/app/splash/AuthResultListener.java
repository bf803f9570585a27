/*
 * Reacts to a fingerprint result on the splash screen. On success the main screen opens after a
 * delay. A user cancel, cancel, failure or timeout reveals the retry view, and any other reason is
 * only logged.
 */
package app.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.hgd.allemail_common.activity.SplashActivity;

import co.infinum.goldfinger.Goldfinger;
import co.infinum.goldfinger.Goldfinger.Reason;

import es.dmoral.toasty.Toasty;

/**
 * Listen to authentication (goldfinger)
 */
public class AuthResultListener implements Goldfinger.Callback {

  @NonNull
  public final SplashActivity activity;

  public AuthResultListener(@NonNull SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Exception e) {
    // An error is shown as an error toast carrying the exception's message.
    Toasty.error(activity, e.getMessage()).show();
  }

  @Override
  public void onResult(Goldfinger.Result result) {
    Reason reason = result.reason();
    // The 4000 ms delay is posted on the main looper, so OpenMainRunnable runs on the UI thread.
    if (reason == Reason.AUTHENTICATION_SUCCESS) {
      // proceed
      new Handler(Looper.getMainLooper()).postDelayed(new OpenMainRunnable(activity), 4000L);
    } else if (reason == Reason.USER_CANCELED || reason == Reason.AUTHENTICATION_FAIL || reason == Reason.CANCELED
                   || reason == Reason.TIMEOUT)
    {
      this.activity.retryView.setVisibility(View.VISIBLE);


    } else {
      Log.d(activity.tag, "reason = " + reason);
    }
  }

}

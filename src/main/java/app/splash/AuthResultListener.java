package app.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.hgd.allemail_common.activity.SplashActivity;

import d.a.a.i_2;
import d.a.a.i_2.d_2;
import d.a.a.i_2.e_2;

import es.dmoral.toasty.Toasty;

/**
 * Listen to authentication (goldfinger)
 */
public class AuthResultListener implements i_2.b_2 {

  @NonNull
  public final SplashActivity activity;

  public AuthResultListener(@NonNull SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Exception e) {
    Context context = activity;
    Toasty.error(context, e.getMessage()).show();
  }

  @Override
  public void b(e_2 result) {
    d_2 t = result.b;
    // On success the main screen opens after 4000 ms, posted to the main looper.
    if (t == d_2.AUTHENTICATION_SUCCESS) {
      // proceed
      new Handler(Looper.getMainLooper()).postDelayed(new OpenMainRunnable(activity), 4000L);
    } else if (t == d_2.USER_CANCELED || t == d_2.AUTHENTICATION_FAIL || t == d_2.CANCELED
                   || t == d_2.TIMEOUT)
    {
      this.activity.retryView.setVisibility(View.VISIBLE);


    } else {
      // Any other result is only logged and the screen stays as it is.
      Log.d(activity.tag, "reason = " + t);
    }
  }

}

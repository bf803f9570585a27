/*
 * Moves from the splash screen to the main activity by handing AdManager a callable. When invoked,
 * the callable starts MainActivity and then finishes the splash activity.
 */
package app.splash;

import android.content.Intent;

import androidx.annotation.NonNull;

import ads.manager.AdManager;

import com.hgd.allemail_common.activity.MainActivity;
import com.hgd.allemail_common.activity.SplashActivity;

import java.util.concurrent.Callable;

public class OpenMainRunnable implements Runnable {

  @NonNull
  public final SplashActivity activity;

  public OpenMainRunnable(@NonNull SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdManager.getInstance()
        .showInterstitialWithCallback(
            new Callable<Object>() {
              @Override
              public Object call() throws Exception {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                // Finishing the splash activity after startActivity removes it from the back
                // stack, so pressing back does not return to it.
                activity.finish();
                return null;
              }
            }, false, "splash");
  }

}

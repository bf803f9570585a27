/*
 * On click, restarts fingerprint authentication for the splash activity; this is the action behind
 * the retry view that a failed or cancelled attempt reveals.
 */
package app.splash;

import android.view.View;

import androidx.annotation.NonNull;

import com.hgd.allemail_common.activity.SplashActivity;

/**
 * Retry click listener
 */
public class RetryClickListener implements View.OnClickListener {

  @NonNull
  public final SplashActivity activity;

  public RetryClickListener(@NonNull SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SplashActivity.startFingerprintAuth(activity);
  }
}

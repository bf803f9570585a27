/*
 * On click, the fragment opens a fixed inbox web address.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;

public class OpenInboxClickListener implements View.OnClickListener {

  @NonNull
  public final HomeFragment fragment;

  public OpenInboxClickListener(@NonNull HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Exceptions from openApp are caught and ignored.
    try {
      fragment.openApp("https://outlook.live.com/mail/0/inbox");
    }
    catch (Exception x) {

    }
  }
}

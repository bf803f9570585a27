/*
 * Opens a chooser of apps that can send mail, starting an empty mailto message whose body names
 * this app.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.mail.outlook.hotmail.email.R;

public class SendEmailClickListener implements View.OnClickListener {

  @NonNull
  public final HomeFragment fragment;

  public SendEmailClickListener(@NonNull HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Uri sendTo = Uri.parse("mailto:");
    // The body is two newlines, then "Sent using " and the app name, added as a query parameter so
    // the blank lines come first.
    Uri mailTo = sendTo.buildUpon()
        .appendQueryParameter("body", "\n\nSent using " +
            fragment.getResources().getString(R.string.app_name))
        .build();

    Intent intent = new Intent(Intent.ACTION_SENDTO, mailTo);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    fragment.startActivity(Intent.createChooser(intent, "Send Email"));
  }

}

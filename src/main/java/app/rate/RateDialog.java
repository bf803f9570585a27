/*
 * Dialog built from the rate_dialog layout with two buttons. Rate sets the Show_rate flag in the
 * default preferences and opens the store link from AppUtils. Feedback opens a mail chooser
 * addressed to the given address with the given subject. Each button dismisses the dialog after
 * starting its activity.
 */
package app.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import app.utils.AppUtils;

import com.mail.outlook.hotmail.email.R;

/** Asks the user to rate the app on its store page or to mail feedback. */
public class RateDialog extends Dialog {

    public RateDialog(final Context context, final String feedbackAddress, final String subject) {
        super(context);
        setContentView(R.layout.rate_dialog);
        findViewById(R.id.rate_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once rated, the settings card no longer shows this dialog.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("Show_rate", true).apply();
                // ACTION_VIEW on the https store link lets whatever handles that URL open the
                // app's page.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeLink(context))));
                dismiss();
            }
        });
        findViewById(R.id.feedback_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mailto scheme with ACTION_SENDTO narrows the handlers to mail apps;
                // feedbackAddress is appended as it is.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackAddress));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                context.startActivity(Intent.createChooser(intent, "Send feedback"));
                dismiss();
            }
        });
    }
}

/*
 * Helpers built on the package name: storeLink forms the Play store page URL from it, and shareApp
 * sends that link with the app's name through a text share chooser.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;

import com.mail.outlook.hotmail.email.R;

public class AppUtils {

    public static final String TAG = "AppUtils";

    /** The app's store page. */
    public static String storeLink(Context context) {
        // For example, package a.b gives ...details?id=a.b.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** Opens a share chooser with the app's name and store link. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The text is the app name, a colon and the store link.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + ": " + storeLink(context));
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

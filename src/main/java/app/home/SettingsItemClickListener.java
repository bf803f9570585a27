/*
 * Handles a tapped settings card by its action string. "intent" views the card's url as a system
 * intent, "share-us" shares the app, and "open-url" records the url in a preference set of opened
 * cards and then opens it. "rate-us" shows the rate dialog only when a network is connected and
 * otherwise shows a warning toast. Any other action does nothing.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.model.CardInfo;
import app.rate.RateDialog;
import app.rate.RateUtils;
import app.utils.AppUtils;

import com.mail.outlook.hotmail.email.R;

import es.dmoral.toasty.Toasty;

import java.util.HashSet;
import java.util.Set;

public class SettingsItemClickListener implements AdapterView.OnItemClickListener {

  @NonNull
  public final HomeFragment fragment;

  public SettingsItemClickListener(@NonNull HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // The adapter must hold CardInfo items. The item's action is used as the command and its url
    // as that command's argument.
    CardInfo cardInfo = (CardInfo) parent.getItemAtPosition(position);
    String cmd = cardInfo.action;
    String param = cardInfo.url;
    // A switch on a String throws NullPointerException when action is null.
    switch (cmd) {
      case "intent":
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(param));
        fragment.startActivity(viewIntent);
        break;

      case "share-us":
        AppUtils.shareApp(fragment.getContext());
        break;

      case "open-url":
        SharedPreferences prefs = fragment.prefs;
        String key = fragment.getResources().getString(R.string.cardsOpenedSet);
        // The stored set may be absent; null becomes a new empty set before the url is added. A
        // stored set is copied, since preferences' own set must not be changed in place.
        Set<String> cardsOpenedSet = prefs.getStringSet(key, null);
        if (cardsOpenedSet == null) {
          cardsOpenedSet = new HashSet<>();
        } else {
          cardsOpenedSet = new HashSet<>(cardsOpenedSet);
        }
        cardsOpenedSet.add(param);
        // The set is put back under the same resource key it was read from. Here it is only handed
        // to the fragment's editor.
        fragment.prefsEditor.putStringSet(fragment.getResources().getString(R.string.cardsOpenedSet), cardsOpenedSet);
        // As with info cards, opened cards use the fixed information icon url and section name.
        fragment.pendingUrl = "https://img.icons8.com/bubbles/2x/information.png";
        fragment.lastSection = "Information";

        fragment.openApp(param);
        break;

      case "rate-us":

        Context mcontext = fragment.getContext();

        String TAG2 = RateUtils.TAG;
        try {
          ConnectivityManager cm = (ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo netInfo = cm != null ? cm.getActiveNetworkInfo() : null;
          // The toast branch runs when there is no ConnectivityManager or no active network that
          // is connected and available.
          if (netInfo != null && netInfo.isConnected() && netInfo.isConnectedOrConnecting() && netInfo.isAvailable()) {
            // the rate dialog is shown only until the user has rated
            if (!PreferenceManager.getDefaultSharedPreferences(mcontext).getBoolean("Show_rate", false)) {
              // The dialog gets the feedback string and the title string. Its window animation
              // style is set before show() so that it applies when the dialog opens.
              Dialog dd = new
                  RateDialog(
                  mcontext,
                  mcontext.getString(R.string.email_feedback)
                  ,
                  mcontext.getString(R.string.Title_email));
              dd.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
              dd.show();


            }
          } else {
            Log.d(TAG2, "connection not available");

            String text = "Connection not available";
            // The warning uses Toasty.custom with the error icon, the warning tint and the default
            // text color.
            @DrawableRes
            int iconRes = R.drawable.ic_error_outline_white_24dp;
            int tintColor = mcontext.getColor(R.color.warningColor);
            int textColor = mcontext.getColor(R.color.defaultTextColor);
            int duration = Toast.LENGTH_SHORT;
            boolean withIcon = true;
            boolean shouldTint = true;

            Drawable drawableIcon = mcontext.getDrawable(iconRes);

            Toast currentToast = Toasty.custom(mcontext, text, drawableIcon, tintColor, textColor, duration, withIcon, shouldTint);

            currentToast.show();
          }

        } catch (Exception e) {
          // Any exception in this branch, such as one from a null context, is logged with its
          // stack trace and then ignored, so the tap has no other effect.
          Log.d(TAG2, "exception, msg = " + e.getMessage());
          e.printStackTrace();
        }

        break;
    }
  }

}

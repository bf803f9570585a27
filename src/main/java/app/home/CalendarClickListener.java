/*
 * On click, the fragment opens the calendar url held in the string resources.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.mail.outlook.hotmail.email.R;

public class CalendarClickListener implements View.OnClickListener {

  @NonNull
  public final HomeFragment fragment;

  public CalendarClickListener(@NonNull HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Any exception from reading the resource or opening the url is caught and dropped.
    try {
      fragment.
          openApp(fragment.getResources().getString(R.string.calendar_url));
    }
    catch (Exception x) {

    }
  }
}

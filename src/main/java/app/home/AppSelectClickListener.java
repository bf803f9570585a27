/*
 * Opens a tapped app's url after saving its icon url and name on the fragment and adding the app
 * to the recent list. It does the same as the access listener, but with no toast or logging.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.model.AppInfo;

public class AppSelectClickListener implements AdapterView.OnItemClickListener {

  @NonNull
  public final HomeFragment fragment;

  public AppSelectClickListener(@NonNull HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    AppInfo appInfo = (AppInfo) parent.getItemAtPosition(position);
    fragment.pendingUrl = appInfo.iconUrl;
    fragment.lastSection = appInfo.name;
    fragment.addRecentApp(appInfo);
    fragment.openApp(appInfo.url);
  }

}

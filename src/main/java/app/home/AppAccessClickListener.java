/*
 * Handles a tap on an app entry. It shows the app name in a short toast and records the app's icon
 * url and name on the fragment. It then adds the app to the recent list and opens its url.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.model.AppInfo;

public class AppAccessClickListener implements AdapterView.OnItemClickListener {

  @NonNull
  public final HomeFragment fragment;

  public AppAccessClickListener(@NonNull HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Log.d("a", "parent tag = " + parent.getTag() + " and position = " + position);
    Object obj = parent.getItemAtPosition(position);
    Log.d("a", obj+" clicked");
    // The cast needs an adapter that holds AppInfo items, and any other item type throws
    // ClassCastException.
    AppInfo appInfo = (AppInfo) obj;
    Context context = fragment.getActivity().getApplicationContext();
    Toast.makeText(context, appInfo.name,
        Toast.LENGTH_SHORT).show();
    fragment.pendingUrl = appInfo.iconUrl;
    fragment.lastSection = appInfo.name;
    Log.d(HomeFragment.TAG, "app accessed = " + appInfo.name);
    fragment.addRecentApp(appInfo);
    fragment.openApp(appInfo.url);
  }



}

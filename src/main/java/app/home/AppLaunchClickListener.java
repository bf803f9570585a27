/*
 * On an app tap, this stores the app's name and icon url on the fragment. It then hands AdManager
 * a callable that opens a chooser of email apps.
 */
package app.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import ads.manager.AdManager;

import app.model.AppInfo;

import java.util.concurrent.Callable;

public class AppLaunchClickListener implements AdapterView.OnItemClickListener {

  @NonNull
  public final HomeFragment fragment;

  public AppLaunchClickListener(@NonNull HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    AppInfo appInfo = (AppInfo) parent.getItemAtPosition(position);
    fragment.lastSection = appInfo.name;
    fragment.pendingUrl = appInfo.iconUrl;

    // The chooser starts only when AdManager invokes the callable. The true flag and the
    // "openNativeApp" label are passed as given.
    AdManager.getInstance()
        .showInterstitialWithCallback(
            new Callable<Object>() {
              @Override
              public Object call() throws Exception {

                Log.d(HomeFragment.TAG, "on app launch");
                // An ACTION_MAIN intent in CATEGORY_APP_EMAIL matches the launch entry of email
                // apps, and the chooser lets the user pick one.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                fragment.startActivity(Intent.createChooser(intent, "Choose Email Client"));
                return null;
              }
            }, true, "openNativeApp");
  }

}

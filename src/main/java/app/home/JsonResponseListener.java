package app.home;

import android.util.Log;
import android.widget.GridView;

import androidx.annotation.NonNull;

import app.adapter.AppGridAdapter;
import app.model.AppInfo;

import com.android.volley.Response;
import com.mail.outlook.hotmail.email.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fragment, the request url and the target grid for a JSON response.
 */
public class JsonResponseListener implements Response.Listener<JSONObject> {

  @NonNull
  public final HomeFragment fragment;
  @NonNull
  public final String url;
  @NonNull
  public final GridView grid;

  public JsonResponseListener(@NonNull HomeFragment fragment, @NonNull String url, @NonNull GridView grid) {
    this.fragment = fragment;
    this.url = url;
    this.grid = grid;
  }

  @Override
  public void onResponse(JSONObject response) {
    // The first row (as many apps as the grid has columns) is shown; the rest wait for "more".
    // The column count comes from the grid's resource, as the grid may not be laid out yet.
    int columns = grid.getResources().getInteger(R.integer.services_columns);
    try {
      JSONArray apps = response.getJSONArray("apps");
      for (int index = 0; index < apps.length(); index++) {
        JSONObject app = apps.getJSONObject(index);
        AppInfo appInfo = new AppInfo(app.getString("name"), app.getString("url"), app.getString("iconUrl"));
        if (index < columns) {
          fragment.firstRowApps.add(appInfo);
        } else {
          fragment.overflowApps.add(appInfo);
        }
      }
    } catch (JSONException e) {
      Log.e(HomeFragment.TAG, "bad feed from " + url, e);
    }
    grid.setAdapter(new AppGridAdapter(grid.getContext(), fragment.firstRowApps, "services"));
  }

}

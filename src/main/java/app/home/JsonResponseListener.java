package app.home;

import android.widget.GridView;

import androidx.annotation.NonNull;

import e.e.c.q;

import org.json.JSONObject;

/**
 * Holds the fragment, the request url and the target grid for a JSON response.
 */
public class JsonResponseListener implements q.b_2<JSONObject> {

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

}

/*
 * Logs a failed feed request under HomeFragment's tag, with the VolleyError attached.
 */
package app.home;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class JsonErrorListener implements Response.ErrorListener {

  /**
   * The fragment argument is accepted but not kept.
   */
  public JsonErrorListener(@NonNull HomeFragment fragment) {

  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.e(HomeFragment.TAG, "feed not loaded", error);
  }

}

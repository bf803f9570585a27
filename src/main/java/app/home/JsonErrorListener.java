package app.home;

import android.util.Log;

import androidx.annotation.NonNull;

import e.e.c.q;

/**
 * The fragment passed to the constructor is not stored.
 */
public class JsonErrorListener implements q.a {

  public JsonErrorListener(@NonNull HomeFragment fragment) {

  }

  @Override
  public void a(Exception error) {
    Log.e(HomeFragment.TAG, "feed not loaded", error);
  }

}

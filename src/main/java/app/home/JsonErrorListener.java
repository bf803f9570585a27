package app.home;

import androidx.annotation.NonNull;

import e.e.c.q;

/**
 * The fragment passed to the constructor is not stored.
 */
public class JsonErrorListener implements q.a {

  public JsonErrorListener(@NonNull HomeFragment fragment) {

  }

}

/*
 * Wraps a url as a Callable that, when called, opens the url in the owner fragment's custom tab
 * and returns null.
 */
package app.home;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public class OpenUrlTask implements Callable<Object> {

  @NonNull
  public final HomeFragment owner;
  @NonNull
  public final String url;

  public OpenUrlTask(@NonNull HomeFragment owner, @NonNull String url) {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public Object call() throws Exception {
    owner.openInCustomTab(url);
    return null;
  }
}

/*
 * A Callable that ignores the given SecondaryHandler and only returns null when called.
 */
package app.splash;

import com.hgd.allemail_common.activity.MainActivity;

import java.util.concurrent.Callable;

public class SecondaryNullTask implements Callable<Void> {

  public SecondaryNullTask(MainActivity.SecondaryHandler handler) {
  }

  @Override
  public Void call() throws Exception {
    return null;
  }

}

/*
 * Holds a list of Callable objects behind a lazily created single instance, and logs the list's
 * size on each getInstance call.
 */
package app.ads.manager;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CallableRegistry {
    public ArrayList<Callable<?>> callbacks = new ArrayList<>();
    public static String TAG = "a";

    public static CallableRegistry instance;

    public static CallableRegistry getInstance() {
        if (instance == null) {
            instance = new CallableRegistry();
        }
        Log.d(TAG, "getInstance, current callables = " + instance.callbacks.size());
        return instance;
    }
}

/*
 * Thin static wrappers over android.util.Log for the ad views; isEnabled asks whether TAG is
 * loggable at debug level.
 */
package ads.core;

import android.util.Log;

import java.util.Locale;

/**
 * Log lines of the ad views, over android.util.Log.
 */
public class AdLog {
    public static final String TAG = "AdLog";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Locale.ROOT keeps formatted numbers the same on every device, e.g. %.1f of 1.5 gives "1.5"
     * and never "1,5".
     */
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(Locale.ROOT, format, args));
    }
}

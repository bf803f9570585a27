package analytics;

import android.util.Log;

import java.util.Map;

/**
 * Records the ad module's events and exceptions in logcat.
 */
public class AnalyticsTracker {
    public static String TAG = "AnalyticsTracker";
    public static AnalyticsTracker instance;

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /** Logs the event with its parameters; params may be null. */
    public void logEvent(String name, Map<String, String> params) {
        Log.i(TAG, "event " + name + (params == null ? "" : " " + params));
    }

    /** Logs an exception with where it was caught. */
    public void logException(String where, Exception e) {
        Log.e(TAG, "exception in " + where, e);
    }
}

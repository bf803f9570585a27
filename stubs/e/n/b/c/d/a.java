// Stand-in for Google Mobile Ads' client log helpers (obfuscated as e.n.b.c.d.a), written to logcat.
package e.n.b.c.d;

import android.util.Log;

public class a {
    private static final String TAG = "Ads";

    public static void m3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void d3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void A3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}

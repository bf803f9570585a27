// Stand-in for Google Mobile Ads' MobileAds (obfuscated as e.j.a.a.e_2): a0 sets the request configuration, U initializes.
package e.j.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.n.b.c.a.o;

public class e_2 {
    /** Whether Google Mobile Ads loads fill; a test may set it false to get each load's failure. */
    public static boolean fill = true;
    public static o requestConfiguration;

    public static void a0(o configuration) {
        requestConfiguration = configuration;
    }

    /** Initialization completes on the main looper, where onInitialized (if any) runs. */
    public static void U(Context context, Runnable onInitialized) {
        if (onInitialized != null) {
            new Handler(Looper.getMainLooper()).post(onInitialized);
        }
    }
}

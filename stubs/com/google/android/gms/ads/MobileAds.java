// Stand-in for Google Mobile Ads' MobileAds: setRequestConfiguration and initialize.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Whether Google Mobile Ads loads fill; a test may set it false to get each load's failure. */
    public static boolean fill = true;
    public static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Initialization completes on the main looper, where onInitialized (if any) runs. */
    public static void initialize(Context context, Runnable onInitialized) {
        if (onInitialized != null) {
            new Handler(Looper.getMainLooper()).post(onInitialized);
        }
    }
}

// Stand-in for MoPub's MoPub: SDK initialization on the main looper; `fill` decides whether MoPub loads fill.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    /** When false, every MoPub native and interstitial load answers with a no-fill error. */
    public static boolean fill = true;
    private static boolean initialized;

    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                listener.onInitializationFinished();
            }
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}

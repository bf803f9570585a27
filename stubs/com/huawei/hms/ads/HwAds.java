// Stand-in for Huawei Ads Kit's HwAds: SDK start-up, and the one switch that says whether loads fill.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    /** Loads of this stand-in fill while true; a test may set it false to get the failure callbacks. */
    public static boolean fill = true;

    public static void init(Context context) {
    }
}

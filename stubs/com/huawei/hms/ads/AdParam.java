// Stand-in for Huawei Ads Kit's AdParam: an ad request, built by its Builder.
package com.huawei.hms.ads;

public class AdParam {
    /** Error code a load reports when the stand-in does not fill. */
    public static final int NO_AD = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}

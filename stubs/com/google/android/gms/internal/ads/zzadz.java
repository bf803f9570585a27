// Stand-in for Google Mobile Ads' native ad options parcel (zzadz).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class zzadz {

    public zzadz(NativeAdOptions options) {
    }
}

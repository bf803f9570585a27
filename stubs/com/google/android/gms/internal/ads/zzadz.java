// Stand-in for Google Mobile Ads' native ad options parcel (zzadz).
package com.google.android.gms.internal.ads;

import e.n.b.c.a.u.b_2;

public class zzadz {

    public zzadz(b_2 options) {
    }
}

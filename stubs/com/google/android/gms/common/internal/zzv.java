// Stand-in for Google Play services' zzv: a parcelable holding the one int it is built with.
package com.google.android.gms.common.internal;

public class zzv {
    public final int value;

    public zzv(int value) {
        this.value = value;
    }
}

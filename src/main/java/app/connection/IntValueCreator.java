/*
 * Rebuilds a zzv from a parcel by walking the field block bounded by its header, keeping only the
 * int stored under field id 1 and skipping every other field.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzv;

import app.parcel.ParcelReader;

public final class IntValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays 0 if field 1 never appears in the parcel.
        int anInt = 0;
        int end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // field id is in the low 16 bits of the header
            if ((65535 & header) != 1) {
                ParcelReader.skipField(parcel, header);
            } else {
                // If field 1 appears more than once, the last value read is kept.
                anInt = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzv(anInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzv[i];
    }
}

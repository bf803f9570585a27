/*
 * Feeds IntValueCreator hand-built parcels in the header-then-fields layout that ParcelReader
 * reads, and checks the value it puts into the zzv. The header and each field tag pack a size in
 * the upper 16 bits and an id in the lower 16, and each field tag is followed by its int value.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.gms.common.internal.zzv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.parcel.ParcelReader;

@RunWith(RobolectricTestRunner.class)
public class IntValueCreatorTest {
    private final IntValueCreator creator = new IntValueCreator();

    /** A parcel holding an object header of the given id and size, then the given ints. */
    static Parcel parcel(int id, int size, int... ints) {
        Parcel parcel = Parcel.obtain();
        // Size and id share one int, size shifted into the high half; the position is then rewound
        // so the creator reads from the header.
        parcel.writeInt(size << 16 | id);
        for (int i : ints) {
            parcel.writeInt(i);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readsField1SkippingOthersAndLastRepeatWins() {
        // Size 24 covers three 8-byte fields, tag plus value, so all three are read. The last
        // field 1, with value 7, overwrites the earlier 5, and field 2 is skipped.
        Parcel p = parcel(0x4F45, 24, 4 << 16 | 1, 5, 4 << 16 | 2, 9, 4 << 16 | 1, 7);

        assertEquals(7, ((zzv) creator.createFromParcel(p)).value);
        assertEquals(3, creator.newArray(3).length);
    }

    @Test
    public void absentField1LeavesZero() {
        // Only field 2 is present, within a size of 8, so the value keeps its default of 0.
        Parcel p = parcel(0x4F45, 8, 4 << 16 | 2, 9);

        assertEquals(0, ((zzv) creator.createFromParcel(p)).value);
    }

    @Test
    public void badHeaderOrLengthPastParcelThrows() {
        // A different header id throws ParseException, and so does a size of 12 that runs past the
        // 8 bytes written after the header.
        assertThrows(ParcelReader.ParseException.class, () -> creator.createFromParcel(parcel(0x4F46, 8, 4 << 16 | 1, 5)));
        assertThrows(ParcelReader.ParseException.class, () -> creator.createFromParcel(parcel(0x4F45, 12, 4 << 16 | 1, 5)));
    }
}

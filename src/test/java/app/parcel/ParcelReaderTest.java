/*
 * Tests ParcelReader on parcels of raw ints, where a header int packs a size in its high 16 bits
 * and an id in its low 16 bits, and a size of 0xFFFF means the real size follows as the next int.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelReaderTest {

    private static Parcel parcel(int... ints) {
        Parcel parcel = Parcel.obtain();
        for (int i : ints) {
            parcel.writeInt(i);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void sizeFFFFIsFollowedByTheRealSize() {
        // The object header and its 20 are read up to position 8, so the end is 8 + 20 = 28; the
        // field at 8 takes its size 4 from the next int, skipping lands at 20, and the size-4 int
        // field there reads 7.
        Parcel p = parcel(0xFFFF << 16 | 0x4F45, 20, 0xFFFF << 16 | 2, 4, 9, 4 << 16 | 1, 7);

        assertEquals(28, ParcelReader.readObjectHeader(p));
        ParcelReader.skipField(p, p.readInt());
        assertEquals(7, ParcelReader.readInt(p, p.readInt()));
    }

    @Test
    public void intFieldOfAnotherSizeThrows() {
        Parcel p = parcel(8 << 16 | 1, 5, 6);

        assertThrows(ParcelReader.ParseException.class, () -> ParcelReader.readInt(p, p.readInt()));
    }

    @Test
    public void fieldRunningPastTheObjectEndThrows() {
        Parcel p = parcel(8 << 16 | 0x4F45, 8 << 16 | 2, 0, 0);
        int end = ParcelReader.readObjectHeader(p);
        ParcelReader.skipField(p, p.readInt());

        // The object ends at 4 + 8 = 12, but skipping the size-8 field that starts at 4 lands at
        // 16, past that end.
        assertThrows(ParcelReader.ParseException.class, () -> ParcelReader.ensureAtEnd(p, end));
    }
}

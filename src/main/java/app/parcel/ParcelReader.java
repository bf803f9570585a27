package app.parcel;

import android.os.Parcel;

/**
 * Reads the SafeParcel format: an object header (id 0x4F45 and size), then fields, each led by a
 * header of size << 16 | id. A size of 0xFFFF means the real size follows as an int.
 */
public final class ParcelReader {

    private static final int OBJECT_HEADER_ID = 0x4F45;

    /** Thrown when the parcel does not hold a well-formed object. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    /**
     * Reads the object header and returns the position where the object ends.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != OBJECT_HEADER_ID) {
            throw new ParseException("Not an object header: 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        int end = parcel.dataPosition() + size;
        if (end > parcel.dataSize()) {
            throw new ParseException("Object ends at " + end + ", past the parcel's " + parcel.dataSize() + " bytes");
        }
        return end;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new ParseException("Int field " + (header & 0xFFFF) + " has size " + size + ", not 4");
        }
        return parcel.readInt();
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Object should end at " + end + " but reading stopped at " + parcel.dataPosition());
        }
    }

    private static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }
}

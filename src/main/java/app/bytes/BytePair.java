package app.bytes;

/**
 * Holds a pair of byte arrays.
 */
public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    /**
     * Both references are stored as given; the arrays are not copied.
     */
    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}

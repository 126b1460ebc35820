/*
 * Wraps a source and byte-swaps its ints; a long is built from two of them, low word first.
 */
package unnamed;

/**
 * Reads the little-endian numbers of a ZIP file's records and extra fields from a source.
 */
public final class ZipDataReader {
    public final BufferedSource source;

    public ZipDataReader(BufferedSource source) {
        this.source = source;
    }

    public byte readByte() {
        return this.source.readByte();
    }

    public int readInt() {
        return Integer.reverseBytes(this.source.readInt());
    }

    public long readLong() {
        // The mask keeps the int unsigned: a word of -1 becomes 4294967295 instead of spreading
        // sign bits into the high half.
        long low = readInt() & 4294967295L;
        long high = readInt() & 4294967295L;
        return high << 32 | low;
    }
}

/*
 * Holds two ints and two longs as an immutable value and stores them in a file as a fixed 24-byte
 * big-endian record through DataInputStream and DataOutputStream. The read and write methods must
 * keep the same field order (width, height, position, duration), or values come back swapped.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class Bounds2 {
    /**
     * Throws EOFException if the file holds fewer than 24 bytes; any bytes after the record are
     * ignored.
     */
    public static Bounds2 read(File file) throws IOException{
        try (DataInputStream dataIn = new DataInputStream(new FileInputStream(file))) {
            return new Bounds2(dataIn.readInt(), dataIn.readInt(), dataIn.readLong(), dataIn.readLong());
        }
    }


    public final int width, height;
    public final long position, duration;

    public Bounds2(int width, int height, long position, long duration) {
        this.width = width;
        this.height = height;
        this.position = position;
        this.duration = duration;
    }

    public void write(File file) throws IOException {
        // Removes any existing file first, and FileOutputStream then creates it anew.
        file.delete();
        try (DataOutputStream dataOut = new DataOutputStream(new FileOutputStream(file))) {
            dataOut.writeInt(width);
            dataOut.writeInt(height);
            dataOut.writeLong(position);
            dataOut.writeLong(duration);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || !(o instanceof Bounds2)) return false;

        final Bounds2 other = (Bounds2) o;

        return height == other.height && position == other.position && width == other.width && duration == other.duration;
    }

    @Override
    public int hashCode() {
        return Objects.hash(height, position, width, duration);
    }
}

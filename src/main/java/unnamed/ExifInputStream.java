/*
 * Reads EXIF data as a DataInput over a wrapped DataInputStream, decoding multi-byte integers in
 * whichever byte order byteOrder holds and counting consumed bytes in position. readShort,
 * readUnsignedShort, readInt and readLong assemble bytes by hand so that order applies, and
 * readFloat and readDouble build on them. Most other reads delegate to DataInputStream. skipFully
 * is the supported way to skip, since skipBytes, mark and reset throw and readLine only logs and
 * returns null.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifInputStream extends InputStream implements DataInput {
    /**
     * Scratch buffer for skipFully, allocated at 8192 bytes only when skip makes no progress.
     */
    public byte[] buffer;
    public final DataInputStream input;
    /**
     * -1 when unknown; the array length for the byte-array constructor, or copied from a wrapped
     * ExifInputStream.
     */
    public int limit;
    /**
     * Running count of bytes consumed; most reads add their width before reading, so it advances
     * even when the read then hits EOF.
     */
    public int position;

    /**
     * Callers change this to switch the multi-byte reads; it starts big-endian.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifInputStream(InputStream inputStream) {
        this(inputStream, 0);
    }

    public ExifInputStream(InputStream inputStream, int ignored) {
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        this.input = dataInputStream;
        dataInputStream.mark(0);
        this.position = 0;
        this.limit = inputStream instanceof ExifInputStream ? ((ExifInputStream) inputStream).limit : -1;
    }

    /**
     * skip may return 0 before the end of the stream, so each pass falls back to reading up to
     * 8192 bytes into the buffer. For example 10000 bytes with skip stuck at 0 takes a read of
     * 8192, then 1808. A read of -1 throws EOFException naming the requested count.
     */
    public final void skipFully(int byteCount) throws IOException {
        int skippedTotal = 0;
        while (skippedTotal < byteCount) {
            int remaining = byteCount - skippedTotal;
            int skipped = (int) this.input.skip((long) remaining);
            if (skipped <= 0) {
                if (this.buffer == null) {
                    this.buffer = new byte[8192];
                }
                int min = Math.min(8192, remaining);
                skipped = this.input.read(this.buffer, 0, min);
                if (skipped == -1) {
                    throw new EOFException(NumberFormatter.format(byteCount, "Reached EOF while skipping ", " bytes."));
                }
            }
            skippedTotal += skipped;
        }
        // position moves only once, after the full count has been skipped.
        this.position += skippedTotal;
    }

    @Override
    public final void readFully(byte[] bytes) throws IOException {
        this.position += bytes.length;
        this.input.readFully(bytes);
    }

    @Override
    public final void readFully(byte[] bytes, int off, int len) throws IOException {
        this.position += len;
        this.input.readFully(bytes, off, len);
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final boolean readBoolean() throws IOException {
        // Single-byte reads ignore byteOrder, and readChar and readUTF below go straight to
        // DataInputStream, which is always big-endian.
        this.position++;
        return this.input.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        int read = this.input.read();
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.input.readChar();
    }

    /**
     * Built on readLong and readInt, so doubles and floats honour byteOrder too.
     */
    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        InputStream inputStream = this.input;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        int ch3 = inputStream.read();
        int ch4 = inputStream.read();
        // Each read is 0..255 or -1, so the OR is negative exactly when some byte hit EOF.
        if ((ch1 | ch2 | ch3 | ch4) >= 0) {
            ByteOrder order = this.byteOrder;
            if (order == ByteOrder.LITTLE_ENDIAN) {
                // Bytes 01 02 03 04 give 0x04030201 here and 0x01020304 in the big-endian branch.
                return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1;
            }
            if (order == ByteOrder.BIG_ENDIAN) {
                return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;
            }
            // Reached only when byteOrder is neither constant, which for ByteOrder means it was
            // set to null.
            TransferCurve.throwIoException(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
        throw new EOFException();
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        InputStream inputStream = this.input;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        int ch3 = inputStream.read();
        int ch4 = inputStream.read();
        int ch5 = inputStream.read();
        int ch6 = inputStream.read();
        int ch7 = inputStream.read();
        int ch8 = inputStream.read();
        // Same EOF test and layouts as readInt; each byte is widened to long before shifting so
        // the high bytes are kept.
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) >= 0) {
            ByteOrder order = this.byteOrder;
            if (order == ByteOrder.LITTLE_ENDIAN) {
                return (((long) ch8) << 56) + (((long) ch7) << 48) + (((long) ch6) << 40) + (((long) ch5) << 32) + (((long) ch4) << 24) + (((long) ch3) << 16) + (((long) ch2) << 8) + ((long) ch1);
            }
            if (order == ByteOrder.BIG_ENDIAN) {
                return (((long) ch1) << 56) + (((long) ch2) << 48) + (((long) ch3) << 40) + (((long) ch4) << 32) + (((long) ch5) << 24) + (((long) ch6) << 16) + (((long) ch7) << 8) + ((long) ch8);
            }
            TransferCurve.throwIoException(this.byteOrder, "Invalid byte order: ");
            return 0L;
        }
        throw new EOFException();
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        InputStream inputStream = this.input;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        if ((ch1 | ch2) >= 0) {
            ByteOrder order = this.byteOrder;
            if (order == ByteOrder.LITTLE_ENDIAN) {
                // The cast keeps the sign: bytes FF FE in big-endian order give 0xFFFE, which
                // becomes -2, while readUnsignedShort returns 65534 for the same input.
                return (short) ((ch2 << 8) + ch1);
            }
            if (order == ByteOrder.BIG_ENDIAN) {
                return (short) ((ch1 << 8) + ch2);
            }
            TransferCurve.throwIoException(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
        throw new EOFException();
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.input.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.input.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        InputStream inputStream = this.input;
        int ch1 = inputStream.read();
        int ch2 = inputStream.read();
        if ((ch1 | ch2) >= 0) {
            ByteOrder order = this.byteOrder;
            if (order == ByteOrder.LITTLE_ENDIAN) {
                return (ch2 << 8) + ch1;
            }
            if (order == ByteOrder.BIG_ENDIAN) {
                return (ch1 << 8) + ch2;
            }
            TransferCurve.throwIoException(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
        throw new EOFException();
    }

    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {
        // position grows by whatever count the wrapped stream reports.
        int read = this.input.read(bytes, off, len);
        this.position += read;
        return read;
    }

    @Override
    public final int read() throws IOException {
        this.position++;
        return this.input.read();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int available() throws IOException {
        return this.input.available();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    /**
     * The delegate constructor sets limit to -1, so the array length is written afterwards.
     */
    public ExifInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), 0);
        this.limit = bytes.length;
    }
}

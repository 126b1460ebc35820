/*
 * Reads typed values, text and searches from a byte source. It pulls the source into bufferField
 * in SEGMENT_SIZE chunks, only as far as each call needs. request is where reads and searches pull
 * from the source, and require turns its failure into EOFException. The readers then work on
 * bufferField's array and head directly. After close, request throws IllegalStateException, so
 * every read through it fails.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Buffered reader over a byte source: bytes are pulled from the source into the buffer in
 * chunks as reads need them. Reads past the end of the source throw EOFException.
 */
public final class BufferedInputSource implements BufferedSource {
    /** How many bytes one pull from the source asks for. */
    public static final long SEGMENT_SIZE = 8192L;

    public final ByteSource source;
    public final Buffer bufferField = new Buffer();
    public boolean closed;

    public BufferedInputSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public final Buffer buffer() {
        return this.bufferField;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        checkOpen();
        // Pulls one segment only when nothing is buffered, then hands over at most what is
        // buffered, so a call can return fewer bytes than asked before the end.
        if (this.bufferField.size == 0L && this.source.read(this.bufferField, SEGMENT_SIZE) == -1L) {
            return -1L;
        }
        return this.bufferField.read(sink, Math.min(byteCount, this.bufferField.size));
    }

    @Override
    public final boolean request(long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        checkOpen();
        try {
            // Loops because one source read may add fewer than SEGMENT_SIZE bytes; what was pulled
            // stays buffered even when the end comes first and false is returned.
            while (this.bufferField.size < byteCount) {
                if (this.source.read(this.bufferField, SEGMENT_SIZE) == -1L) {
                    return false;
                }
            }
        } catch (IOException e) {
            // The IOException is rethrown unchecked through sneaky, since request declares none.
            throw BufferedInputSource.<RuntimeException>sneaky(e);
        }
        return true;
    }

    /** Throws EOFException (undeclared, as the source's I/O errors) when byteCount bytes cannot be buffered. */
    @Override
    public final void require(long byteCount) {
        if (!request(byteCount)) {
            throw BufferedInputSource.<RuntimeException>sneaky(new EOFException());
        }
    }

    /** The byte at index of the buffer, which must hold it. */
    private byte byteAt(long index) {
        // index counts from head and is not checked here; callers make sure the byte is buffered
        // first.
        return this.bufferField.data[(int) (this.bufferField.head + index)];
    }

    @Override
    public final byte readByte() {
        require(1L);
        byte b = byteAt(0L);
        this.bufferField.head++;
        this.bufferField.size--;
        return b;
    }

    @Override
    public final short readShort() {
        require(2L);
        // Big-endian: Java evaluates the left readByte first, so bytes 0x01 0x02 give 0x0102, or
        // 258, and & 255 stops a negative byte from setting the high bits.
        return (short) ((readByte() & 255) << 8 | readByte() & 255);
    }

    @Override
    public final int readInt() {
        require(4L);
        return (readByte() & 255) << 24 | (readByte() & 255) << 16 | (readByte() & 255) << 8 | readByte() & 255;
    }

    @Override
    public final long readLong() {
        require(8L);
        // The low int is masked with 4294967295L so a negative low half does not fill the upper 32
        // bits with ones.
        return ((long) readInt()) << 32 | readInt() & 4294967295L;
    }

    @Override
    public final void skip(long byteCount) {
        // Skipping past the end throws EOFException rather than skipping short.
        require(byteCount);
        this.bufferField.head += (int) byteCount;
        this.bufferField.size -= byteCount;
    }

    @Override
    public final Pattern2 readByteString(long byteCount) {
        return new Pattern2(readBytes(byteCount));
    }

    @Override
    public final String readUtf8(long byteCount) {
        return new String(readBytes(byteCount), StandardCharsets.UTF_8);
    }

    private byte[] readBytes(long byteCount) {
        require(byteCount);
        byte[] bytes = new byte[(int) byteCount];
        System.arraycopy(this.bufferField.data, this.bufferField.head, bytes, 0, bytes.length);
        this.bufferField.head += bytes.length;
        this.bufferField.size -= byteCount;
        return bytes;
    }

    /**
     * The text up to the next "\n" (a "\r" before it dropped), which is consumed; the rest of the
     * source when it ends without one; null when the source is exhausted.
     */
    @Override
    public final String readUtf8Line() {
        long newline = indexOf((byte) '\n');
        if (newline == -1L) {
            return this.bufferField.size == 0L ? null : readUtf8(this.bufferField.size);
        }
        // For "ab\r\ncd", newline is 3 and byte 2 is '\r', so end is 2: "ab" is returned and two
        // bytes are skipped. An empty line "\n" returns an empty string.
        long end = newline > 0L && byteAt(newline - 1L) == '\r' ? newline - 1L : newline;
        String line = readUtf8(end);
        skip(newline + 1L - end);
        return line;
    }

    /** Index of the first b, buffering as much of the source as it takes; -1 when none comes. */
    private long indexOf(byte b) {
        long from = 0L;
        while (true) {
            // Each pass starts where the last one stopped, so bytes are never rescanned.
            // request(from + 1) pulls at least one more byte, so an absent byte buffers the whole
            // source before -1 comes back.
            for (long i = from; i < this.bufferField.size; i++) {
                if (byteAt(i) == b) {
                    return i;
                }
            }
            from = this.bufferField.size;
            if (!request(from + 1L)) {
                return -1L;
            }
        }
    }

    @Override
    public final long indexOfAny(ByteSet targetBytes) {
        long from = 0L;
        while (true) {
            for (long i = from; i < this.bufferField.size; i++) {
                // & 255 turns the signed byte into an index from 0 to 255 of members.
                if (targetBytes.members[byteAt(i) & 255]) {
                    return i;
                }
            }
            from = this.bufferField.size;
            if (!request(from + 1L)) {
                return -1L;
            }
        }
    }

    @Override
    public final long indexOf(Pattern2 bytes) {
        byte[] target = bytes.data;
        if (target.length == 0) {
            return 0L;
        }
        long from = 0L;
        while (true) {
            for (long i = from; i + target.length <= this.bufferField.size; i++) {
                if (rangeMatches(i, target)) {
                    return i;
                }
            }
            // Start positions up to size minus the pattern length have all been tried: size 10
            // with a 4-byte pattern resumes at 7. max keeps the start at 0 while the buffer is
            // shorter than the pattern.
            from = Math.max(0L, this.bufferField.size - target.length + 1L);
            if (!request(this.bufferField.size + 1L)) {
                return -1L;
            }
        }
    }

    @Override
    public final boolean rangeEquals(long offset, Pattern2 bytes) {
        // A negative offset, or a range the source cannot fill, gives false rather than an
        // exception.
        if (offset < 0L || !request(offset + bytes.data.length)) {
            return false;
        }
        return rangeMatches(offset, bytes.data);
    }

    private boolean rangeMatches(long offset, byte[] target) {
        for (int i = 0; i < target.length; i++) {
            if (byteAt(offset + i) != target[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() {
                // The byte is returned as 0 to 255 so that -1 can only mean end of stream.
                return request(1L) ? readByte() & 255 : -1;
            }

            @Override
            public int read(byte[] bytes, int offset, int length) {
                // Zero length returns 0 without touching the source; otherwise only already
                // buffered bytes are copied, so a read may return fewer than length.
                if (length == 0) {
                    return 0;
                }
                if (!request(1L)) {
                    return -1;
                }
                int count = (int) Math.min(length, bufferField.size);
                System.arraycopy(bufferField.data, bufferField.head, bytes, offset, count);
                bufferField.head += count;
                bufferField.size -= count;
                return count;
            }

            @Override
            public int available() {
                // Counts only buffered bytes and never asks the source.
                return (int) Math.min(bufferField.size, Integer.MAX_VALUE);
            }

            @Override
            public void close() throws IOException {
                BufferedInputSource.this.close();
            }
        };
    }

    @Override
    public final int read(ByteBuffer sink) {
        if (!request(1L)) {
            return -1;
        }
        int count = (int) Math.min(sink.remaining(), this.bufferField.size);
        sink.put(this.bufferField.data, this.bufferField.head, count);
        this.bufferField.head += count;
        this.bufferField.size -= count;
        return count;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    /** Closes the source and drops what is buffered; closing again does nothing. */
    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // closed is set before the source closes, so a second call returns at once even if the
        // first source close threw.
        this.closed = true;
        this.source.close();
        this.bufferField.head = 0;
        this.bufferField.size = 0L;
        this.bufferField.data = new byte[0];
    }

    private void checkOpen() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable th) throws T {
        // The cast is unchecked and erased, so the checked exception passes up unchanged while
        // callers choosing RuntimeException for T need no throws clause.
        throw (T) th;
    }
}

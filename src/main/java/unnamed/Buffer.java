/*
 * Holds bytes in one array: the unread ones run from head for size bytes, reads advance head, and
 * writes append after them. When an append does not fit, ensureWritable first moves the unread
 * bytes to the front of the same array and allocates a larger one only when the total would not
 * fit. read(Buffer, long) moves bytes into another Buffer, growing that sink when needed.
 */
package unnamed;

/** Bytes held in memory, read from the front; as a source it hands them on to another buffer. */
public final class Buffer implements ByteSource {
    public byte[] data = new byte[0];
    /** Index of the first unread byte in data. */
    public int head;
    /**
     * Count of unread bytes; head + size is where the next write goes.
     */
    public long size;

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (this.size == 0L) {
            return -1L;
        }
        // A request larger than what is held moves only what is held, so callers may get fewer
        // bytes than they asked for.
        int count = (int) Math.min(byteCount, this.size);
        int tail = (int) (sink.head + sink.size);
        // When the sink's tail has no room, its unread bytes go to a new array of at least twice
        // their count: sink size 3 at head 5 in 8 bytes, taking 4, gives a 7-byte array with head
        // 0 and tail 3.
        if (tail + count > sink.data.length) {
            byte[] grown = new byte[Math.max((int) sink.size + count, (int) sink.size * 2)];
            System.arraycopy(sink.data, sink.head, grown, 0, (int) sink.size);
            sink.data = grown;
            sink.head = 0;
            tail = (int) sink.size;
        }
        System.arraycopy(this.data, this.head, sink.data, tail, count);
        sink.size += count;
        this.head += count;
        this.size -= count;
        return count;
    }

    /** Moves as many bytes as sink has room for into it; the count moved, or -1 when empty. */
    public final int read(java.nio.ByteBuffer sink) {
        if (this.size == 0L) {
            return -1;
        }
        int count = (int) Math.min(sink.remaining(), this.size);
        sink.put(this.data, this.head, count);
        this.head += count;
        this.size -= count;
        return count;
    }

    /** Whether every byte has been read. */
    public final boolean isExhausted() {
        return this.size == 0L;
    }

    /** Removes and returns the first byte. */
    public final byte readByte() {
        if (this.size == 0L) {
            throw new IllegalStateException("The buffer is exhausted");
        }
        byte b = this.data[this.head++];
        this.size--;
        return b;
    }

    /** Removes the first byteCount bytes and decodes them in charset. */
    public final String readString(long byteCount, java.nio.charset.Charset charset) {
        // A count beyond what is held throws instead of reading short.
        if (byteCount < 0L || byteCount > this.size) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        String text = new String(this.data, this.head, (int) byteCount, charset);
        this.head += (int) byteCount;
        this.size -= byteCount;
        return text;
    }

    /** Appends the low eight bits of b. */
    public final Buffer writeByte(int b) {
        ensureWritable(1);
        this.data[(int) (this.head + this.size)] = (byte) b;
        this.size++;
        return this;
    }

    /** Appends the UTF-8 bytes of text. */
    public final Buffer writeString(String text) {
        return writeRange(text, 0, text.length());
    }

    /** Appends the UTF-8 bytes of the characters of text from beginIndex up to endIndex. */
    public final Buffer writeRange(String text, int beginIndex, int endIndex) {
        byte[] bytes = text.substring(beginIndex, endIndex).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ensureWritable(bytes.length);
        System.arraycopy(bytes, 0, this.data, (int) (this.head + this.size), bytes.length);
        this.size += bytes.length;
        return this;
    }

    /** Appends codePoint in UTF-8: one to four bytes. */
    public final Buffer writeCodePoint(int codePoint) {
        // Two-byte example: 0xE9 gives 0xC3 then 0xA9, with the six low bits going into the second
        // byte.
        if (codePoint < 0x80) {
            writeByte(codePoint);
        } else if (codePoint < 0x800) {
            writeByte(0xC0 | codePoint >> 6);
            writeByte(0x80 | codePoint & 0x3F);
        } else if (codePoint < 0x10000) {
            // A lone surrogate has no UTF-8 form and is written as '?'.
            if (codePoint >= 0xD800 && codePoint <= 0xDFFF) {
                writeByte('?');
            } else {
                writeByte(0xE0 | codePoint >> 12);
                writeByte(0x80 | codePoint >> 6 & 0x3F);
                writeByte(0x80 | codePoint & 0x3F);
            }
        } else if (codePoint <= 0x10FFFF) {
            writeByte(0xF0 | codePoint >> 18);
            writeByte(0x80 | codePoint >> 12 & 0x3F);
            writeByte(0x80 | codePoint >> 6 & 0x3F);
            writeByte(0x80 | codePoint & 0x3F);
        } else {
            throw new IllegalArgumentException("Unexpected code point: 0x" + Integer.toHexString(codePoint));
        }
        return this;
    }

    /** Makes room for count more bytes after the unread ones, moving them to the front if needed. */
    private void ensureWritable(int count) {
        int tail = (int) (this.head + this.size);
        if (tail + count <= this.data.length) {
            return;
        }
        byte[] grown = this.data;
        // Compacting alone is enough when size plus count fits: length 16, head 10, size 4 and
        // count 4 fit once head moves to 0. Otherwise the array grows to the larger of size +
        // count and twice its length.
        if ((int) this.size + count > this.data.length) {
            grown = new byte[Math.max((int) this.size + count, this.data.length * 2)];
        }
        // System.arraycopy copies correctly even when source and destination overlap in the same
        // array.
        System.arraycopy(this.data, this.head, grown, 0, (int) this.size);
        this.data = grown;
        this.head = 0;
    }

    @Override
    public final void close() {
        // Memory holds nothing to release.
    }
}

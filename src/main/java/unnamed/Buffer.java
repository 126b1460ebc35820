package unnamed;

/** Bytes held in memory, read from the front; as a source it hands them on to another buffer. */
public final class Buffer implements ByteSource {
    public byte[] data = new byte[0];
    /** Index of the first unread byte in data. */
    public int head;
    public long size;

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (this.size == 0L) {
            return -1L;
        }
        int count = (int) Math.min(byteCount, this.size);
        int tail = (int) (sink.head + sink.size);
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

    @Override
    public final void close() {
        // Memory holds nothing to release.
    }
}

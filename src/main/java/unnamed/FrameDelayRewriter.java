/*
 * On the first read it buffers the whole source and scans those bytes in place for graphic control
 * extension headers. It patches each short delay, then sets rewritten. Every read, the first
 * included, then drains from that same buffer into sink.
 */
package unnamed;

import java.io.IOException;

/**
 * The bytes of a GIF with every frame delay shorter than MINIMUM_DELAY (in hundredths of a
 * second) raised to DEFAULT_DELAY, as browsers show such frames. The whole image is read from
 * source at the first read.
 */
public final class FrameDelayRewriter implements ByteSource {
    /**
     * Delays of 0 or 1 are raised; 2 and above are left as they are.
     */
    public static final int MINIMUM_DELAY = 2;
    public static final int DEFAULT_DELAY = 10;

    public final BufferedSource source;
    /**
     * Set after the one scan, so later reads skip it.
     */
    public boolean rewritten;

    public FrameDelayRewriter(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Buffer buffer = this.source.buffer();
        if (!this.rewritten) {
            // Asks for the whole stream, so the scan sees every frame.
            this.source.request(Long.MAX_VALUE);
            // The scan indexes this array from head to head + size, so it needs all buffered bytes
            // in it contiguously.
            byte[] data = buffer.data;
            int end = (int) (buffer.head + buffer.size);
            // A graphic control extension is 21 F9 04, a flags byte, then the delay as two bytes,
            // low byte first.
            for (int i = buffer.head; i + 5 < end; i++) {
                if (data[i] == 0x21 && data[i + 1] == (byte) 0xF9 && data[i + 2] == 0x04) {
                    // Bytes 0x01 0x00 read as 1, which is raised; 0x05 0x00 read as 5 and are
                    // left.
                    int delay = (data[i + 4] & 0xFF) | (data[i + 5] & 0xFF) << 8;
                    if (delay < MINIMUM_DELAY) {
                        // 10 is written as bytes 10 and 0, low byte first.
                        data[i + 4] = (byte) DEFAULT_DELAY;
                        data[i + 5] = 0;
                    }
                    // Together with the loop's i++, this moves past the header and delay to i + 6.
                    i += 5;
                }
            }
            this.rewritten = true;
        }
        return buffer.read(sink, byteCount);
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }
}

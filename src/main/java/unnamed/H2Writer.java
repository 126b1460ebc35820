/*
 * Encodes HTTP/2 control frames (SETTINGS ACK, RST_STREAM, PING, GOAWAY) straight onto an
 * OutputStream. Each public method checks that the writer is open, writes a 9-byte frame header
 * through frameHeader, writes its payload big-endian through writeInt, and flushes. ackSettings
 * also adopts the peer's MAX_FRAME_SIZE, when set, as the limit that maxFrameSize reports. After
 * close, every frame method throws.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes HTTP/2 frames to the connection's output. Its methods are synchronized, so frames from
 * different threads are never interleaved; callers lock it to order several writes.
 */
public final class H2Writer implements Closeable {
    private static final int TYPE_RST_STREAM = 3;
    private static final int TYPE_SETTINGS = 4;
    private static final int TYPE_PING = 6;
    private static final int TYPE_GOAWAY = 7;
    private static final int FLAG_ACK = 1;

    private final OutputStream sink;
    private int maxFrameSize = 16384;
    private boolean closed;

    public H2Writer(OutputStream sink) {
        this.sink = sink;
    }

    /** Adopts the peer's frame size limit and acknowledges its settings with an empty SETTINGS ACK frame. */
    public final synchronized void ackSettings(H2Settings peerSettings) throws IOException {
        checkOpen();
        // Passing the current limit as the default keeps 16384, or an earlier adopted value, when
        // the peer's settings leave MAX_FRAME_SIZE unset.
        this.maxFrameSize = peerSettings.maxFrameSize(this.maxFrameSize);
        // Length 0 and stream 0: an acknowledgement carries no payload and belongs to the
        // connection as a whole.
        frameHeader(0, 0, TYPE_SETTINGS, FLAG_ACK);
        this.sink.flush();
    }

    /** Ends the stream at once with errorCode. */
    public final synchronized void rstStream(int streamId, int errorCode) throws IOException {
        checkOpen();
        // The payload is the single 4-byte error code, hence length 4.
        frameHeader(streamId, 4, TYPE_RST_STREAM, 0);
        writeInt(errorCode);
        this.sink.flush();
    }

    /** Writes a PING frame of the two payload words; ack marks it as the reply to the peer's ping. */
    public final synchronized void ping(boolean ack, int payload1, int payload2) throws IOException {
        checkOpen();
        frameHeader(0, 8, TYPE_PING, ack ? FLAG_ACK : 0);
        writeInt(payload1);
        writeInt(payload2);
        this.sink.flush();
    }

    /** Tells the peer no stream after lastGoodStreamId will be handled, and why. */
    public final synchronized void goAway(int lastGoodStreamId, int errorCode) throws IOException {
        checkOpen();
        // Eight bytes of payload: the last stream id and the error code, each a 4-byte word.
        frameHeader(0, 8, TYPE_GOAWAY, 0);
        writeInt(lastGoodStreamId);
        writeInt(errorCode);
        this.sink.flush();
    }

    public final synchronized int maxFrameSize() {
        return this.maxFrameSize;
    }

    @Override
    public final synchronized void close() throws IOException {
        this.closed = true;
        this.sink.close();
    }

    private void checkOpen() throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        }
    }

    /**
     * Writes the 9-byte header: a 24-bit length, the type byte, the flags byte, and the stream id
     * with its top reserved bit cleared. For example, length 8 gives the bytes 0, 0, 8.
     */
    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        this.sink.write((length >>> 16) & 0xff);
        this.sink.write((length >>> 8) & 0xff);
        this.sink.write(length & 0xff);
        this.sink.write(type & 0xff);
        this.sink.write(flags & 0xff);
        writeInt(streamId & 0x7fffffff);
    }

    /**
     * Writes value as four bytes, most significant first; for example, 0x01020304 gives 1, 2, 3,
     * 4.
     */
    private void writeInt(int value) throws IOException {
        this.sink.write((value >>> 24) & 0xff);
        this.sink.write((value >>> 16) & 0xff);
        this.sink.write((value >>> 8) & 0xff);
        this.sink.write(value & 0xff);
    }
}

/*
 * Tracks one HTTP/2 stream's remaining send window and its end state, guarded by the stream's own
 * lock. close records the error code once and wakes writers waiting on the stream. It then removes
 * the stream from its connection and sends RST_STREAM through the connection's writer.
 */
package unnamed;

import java.io.IOException;

/**
 * One stream of an HTTP/2 connection. sendWindow is how many bytes may still be sent on it;
 * writers wait on the stream while it is used up and are woken when it grows.
 */
public final class H2Stream {
    public final int id;
    public final H2Connection connection;
    public long sendWindow;
    /** The code the stream was ended with, -1 while it is open. */
    public int errorCode = -1;
    public IOException errorException;

    public H2Stream(int id, H2Connection connection, long sendWindow) {
        this.id = id;
        this.connection = connection;
        this.sendWindow = sendWindow;
    }

    public final synchronized boolean isOpen() {
        return this.errorCode == -1;
    }

    /**
     * Ends the stream with errorCode and tells the peer; a stream already ended is left as it is.
     * Waiting writers are woken to see the end.
     */
    public final void close(int errorCode, IOException cause) throws IOException {
        synchronized (this) {
            // Checked under the lock, so only the first close removes the stream and sends a
            // reset; later calls return without any I/O.
            if (this.errorCode != -1) {
                return;
            }
            this.errorCode = errorCode;
            this.errorException = cause;
            notifyAll();
        }
        // Runs after the stream's lock is released, so the stream lock is not held while the
        // writer's lock is taken.
        this.connection.removeStream(this.id);
        this.connection.writer.rstStream(this.id, errorCode);
    }
}

/*
 * Turns the peer's SETTINGS frames into a task on the connection's writer queue, named after the
 * connection.
 */
package unnamed;

/**
 * Reads the peer's frames for a connection and passes on what they say; settings are applied and
 * acknowledged by a task on the connection's writer queue.
 */
public final class FrameReader {
    public final H2Connection connection;

    public FrameReader(H2Connection connection) {
        this.connection = connection;
    }

    /** Handles a SETTINGS frame from the peer. */
    public final void settings(H2Settings settings) {
        // The settings are not applied on the reading thread. A kind 2 Http2Task is scheduled with
        // no delay, to run among the connection's writer tasks.
        this.connection.writerQueue.schedule(new Http2Task(this.connection.name + " applyAndAckSettings", this, settings, (byte) 2), 0L);
    }
}

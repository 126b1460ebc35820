/*
 * close is the teardown path. It marks the connection shut while holding both the writer and
 * connection locks, so GOAWAY is sent at most once. Next it empties streams under the connection
 * lock and closes each stream outside that lock. Last it closes the writer and socket and shuts
 * both queues. The streams map and removeStream are guarded by the connection's monitor, which is
 * notified when a stream is removed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * An HTTP/2 connection: its open streams by id, the settings its peer sent, the writer of its
 * frames and the queues that run its work: settingsQueue tells the listener of settings,
 * writerQueue applies and acknowledges them.
 */
public final class H2Connection implements Closeable {
    /** Told of what the peer does on the connection. */
    public abstract static class Listener {
        /** Called on the settings queue after the peer's settings were applied; a hook, no-op by default. */
        public void onSettings(H2Connection connection, H2Settings settings) {
        }

        /** Called for each stream the peer opens. */
        public abstract void onStream(H2Stream stream) throws IOException;
    }

    /** Receives the peer's pushed streams; CANCEL takes none and keeps nothing of them. */
    public interface PushObserver {
        /**
         * An anonymous observer whose onReset does nothing.
         */
        PushObserver CANCEL = new PushObserver() {
            @Override
            public void onReset(int streamId, int errorCode) {
            }
        };

        /** A pushed stream was reset by the peer with errorCode. */
        void onReset(int streamId, int errorCode);
    }

    /**
     * Also prefixes the queue names and task names, such as "applyAndAckSettings".
     */
    public final String name;
    public final Listener listener;
    public final H2Writer writer;
    /**
     * Stream id to H2Stream; read and changed under this connection's monitor.
     */
    public final LinkedHashMap streams = new LinkedHashMap();
    public final TaskRunnerQueue settingsQueue;
    public final TaskRunnerQueue writerQueue;
    /** The peer's settings; until it sends its own, only the initial window of 65535 bytes. */
    public H2Settings peerSettings = new H2Settings().put(H2Settings.INITIAL_WINDOW_SIZE, H2Settings.DEFAULT_INITIAL_WINDOW_SIZE);
    /** Told of the streams the peer pushes; this client refuses every push. */
    public final PushObserver pushObserver = PushObserver.CANCEL;
    /** Ids of the pushed streams announced by the peer and not yet reset. */
    public final LinkedHashSet currentPushRequests = new LinkedHashSet();
    /**
     * Closed after the writer, near the end of close.
     */
    private final Closeable socket;
    /**
     * Set once in close while both locks are held; any later close returns straight away.
     */
    private boolean shutdown;

    public H2Connection(String name, Listener listener, OutputStream sink, Closeable socket) {
        this.name = name;
        this.listener = listener;
        this.writer = new H2Writer(sink);
        this.socket = socket;
        this.settingsQueue = new TaskRunnerQueue(name + " settings");
        this.writerQueue = new TaskRunnerQueue(name + " writer");
    }

    public final synchronized H2Stream removeStream(int id) {
        // The id is boxed to key the map; an id that is not there gives null.
        H2Stream stream = (H2Stream) this.streams.remove(id);
        // Wakes threads waiting on this connection, since the set of streams changed.
        notifyAll();
        return stream;
    }

    /**
     * Shuts the connection down: the peer is sent a GOAWAY with connectionCode, every open stream
     * is ended with streamCode, then the writer and socket are closed and the queues stopped. The
     * first failure on the way is kept as cause's suppressed one; nothing is thrown.
     */
    public final void close(int connectionCode, int streamCode, IOException cause) {
        try {
            // The writer lock is taken before this one, so the flag check and the GOAWAY write
            // happen together, with no other frame written between them.
            synchronized (this.writer) {
                synchronized (this) {
                    if (this.shutdown) {
                        return;
                    }
                    this.shutdown = true;
                }
                // GOAWAY names last stream id 0, with connectionCode.
                this.writer.goAway(0, connectionCode);
            }
        } catch (IOException ignored) {
            // the peer may already be gone
        }
        H2Stream[] open;
        synchronized (this) {
            // Copied and cleared under the lock, then closed outside it, so stream closes never
            // run while the connection monitor is held.
            open = (H2Stream[]) this.streams.values().toArray(new H2Stream[0]);
            this.streams.clear();
        }
        for (H2Stream stream : open) {
            try {
                // Each stream is closed on its own; a failure on one does not stop the rest.
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
                // the stream is closed all the same
            }
        }
        try {
            this.writer.close();
        } catch (IOException ignored) {
        }
        try {
            this.socket.close();
        } catch (IOException ignored) {
        }
        // The queues stop last, after all I/O is closed.
        this.writerQueue.shutdown();
        this.settingsQueue.shutdown();
    }

    /** Closes with no error (code 0) on the connection and cancellation (code 8) on its streams. */
    @Override
    public final void close() {
        // The cause passed on is null.
        close(0, 8, null);
    }
}

/*
 * Runs one of three queued HTTP/2 connection jobs, chosen by a kind byte, and each returns -1.
 * Kind 0 gives the listener the settings held in a reference. Kind 1 gives the listener a new
 * stream, and closes that stream if the listener throws an IOException. Any other kind merges
 * newly received settings into the peer settings while holding the writer lock and then the
 * connection lock. It then schedules a kind 0 task with the merged settings, acknowledges them,
 * and shifts the send window of every open stream by the change in window size.
 */
package unnamed;

import java.io.IOException;

public final class Http2Task extends QueueTask {
    public final byte kind;
    public final Object first;
    public final Object second;

    public Http2Task(String str, Object obj, Object obj2, byte b2) {
        super(str, true);
        this.kind = b2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.QueueTask
    public final long run() {
        H2Stream[] streams;
        long delta;
        int i = 0;
        switch (this.kind) {
            case 0:
                H2Connection connection = (H2Connection) this.first;
                connection.listener.onSettings(connection, (H2Settings) ((CommandPatterns) this.second).value);
                return -1L;
            case 1:
                try {
                    // lets the compiler accept the IOException catch below
                    if (false) {
                        throw (IOException) null;
                    }
                    ((H2Connection) this.first).listener.onStream((H2Stream) this.second);
                } catch (IOException e2) {
                    PlatformLog platformLog = PlatformLog.INSTANCE;
                    PlatformLog.INSTANCE.getClass();
                    PlatformLog.log("Http2Connection.Listener failure for " + ((H2Connection) this.first).name, 4, e2);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((H2Stream) this.second).close(2, e2);
                    } catch (IOException ignored) {
                    }
                }
                return -1L;
            default:
                FrameReader reader = (FrameReader) this.first;
                H2Settings settings = (H2Settings) this.second;
                CommandPatterns settingsRef = new CommandPatterns();
                H2Connection connection2 = (H2Connection) reader.connection;
                // The writer lock is taken before the connection lock, so the ack is written in
                // the same order the settings were applied.
                synchronized (connection2.writer) {
                    synchronized (connection2) {
                        H2Settings peerSettings = connection2.peerSettings;
                        H2Settings merged = new H2Settings();
                        peerSettings.getClass();
                        // Set peer settings are copied first and then overlaid by the new ones, so
                        // a slot present in both takes the new value. Bit i of mask marks slot i
                        // as present.
                        for (int i3 = 0; i3 < 10; i3++) {
                            if (((1 << i3) & peerSettings.mask) != 0) {
                                merged.put(i3, peerSettings.values[i3]);
                            }
                        }
                        for (int i4 = 0; i4 < 10; i4++) {
                            if (((1 << i4) & settings.mask) != 0) {
                                merged.put(i4, settings.values[i4]);
                            }
                        }
                        settingsRef.value = merged;
                        // For example, a window that goes from 65535 to 1048576 gives a delta of
                        // 983041 for every stream.
                        delta = (long) merged.windowSize() - peerSettings.windowSize();
                        // Streams are captured only when the window actually changed.
                        if (delta == 0L || connection2.streams.isEmpty()) {
                            streams = null;
                        } else {
                            streams = (H2Stream[]) connection2.streams.values().toArray(new H2Stream[0]);
                        }
                        H2Settings current = (H2Settings) settingsRef.value;
                        current.getClass();
                        connection2.peerSettings = current;
                        TaskRunnerQueue settingsQueue = connection2.settingsQueue;
                        String name = connection2.name + " onSettings";
                        settingsQueue.schedule(new Http2Task(name, connection2, settingsRef, (byte) 0), 0L);
                    }
                    try {
                        // A failed ack closes the connection.
                        connection2.writer.ackSettings((H2Settings) settingsRef.value);
                    } catch (IOException e3) {
                        connection2.close(2, 2, e3);
                    }
                }
                // Each stream is adjusted under its own monitor after both connection locks are
                // released, and waiters are woken only when the window grew.
                if (streams != null) {
                    int length = streams.length;
                    while (i < length) {
                        H2Stream stream = streams[i];
                        synchronized (stream) {
                            stream.sendWindow += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                        i++;
                    }
                }
                return -1L;
        }
    }
}

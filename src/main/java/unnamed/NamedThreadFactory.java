/*
 * Creates daemon threads named with a label chosen by kind and a running count kept by each
 * factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the daemon threads of the app's executors, named after the executor the kind picks.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;
    /**
     * Atomic because threads may be requested from several threads at once; the first thread gets
     * number 1, so kind 4 yields io-1, io-2 and so on.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name;
        switch (kind) {
            case 1:
                name = "audio";
                break;
            case 2:
                name = "scheduler";
                break;
            case 3:
                name = "reconnect";
                break;
            case 4:
                name = "io";
                break;
            case 5:
                name = "stream";
                break;
            case 6:
                name = "stream-scheduler";
                break;
            case 8:
                name = "ui-sounds";
                break;
            // Kind 7 and any other unlisted kind fall back to the worker label.
            default:
                name = "worker";
                break;
        }
        Thread thread = new Thread(runnable, name + "-" + threadCount.incrementAndGet());
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(true);
        return thread;
    }
}

/*
 * Subclasses supply onTimeout, and each enter must be matched by an exit before the next enter.
 * The task is its own Runnable, run by one shared watchdog, and its lock guards pending and
 * timedOut against that thread.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A timeout watched on a background thread: enter() starts it, exit() stops it and tells whether
 * it ran out meanwhile; when it runs out, onTimeout() is called on the watchdog thread.
 */
public abstract class TimeoutTask implements Runnable {
    /**
     * One daemon thread serves every instance, so a slow onTimeout delays the other timeouts.
     */
    private static final ScheduledExecutorService WATCHDOG = newWatchdog();

    private ScheduledFuture pending;
    private boolean timedOut;

    public abstract void onTimeout();

    public final synchronized void enter(long timeoutNanos) {
        if (this.pending != null) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        this.timedOut = false;
        // A timeout of 0 or less schedules nothing, so exit then returns false.
        if (timeoutNanos > 0L) {
            this.pending = WATCHDOG.schedule(this, timeoutNanos, TimeUnit.NANOSECONDS);
        }
    }

    /** Stops watching; true when the timeout ran out before this call. */
    public final synchronized boolean exit() {
        if (this.pending != null) {
            // cancel(false) does not interrupt an onTimeout that is already running.
            this.pending.cancel(false);
            this.pending = null;
        }
        return this.timedOut;
    }

    /** The exception to throw for an operation that ended: a timeout one when the timeout ran out. */
    public final IOException exit(IOException cause) {
        // For example, an IOException caught after the timer fired comes back as an
        // InterruptedIOException with that exception as its cause.
        return exit() ? toTimeoutException(cause) : cause;
    }

    public IOException toTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    @Override
    public final void run() {
        synchronized (this) {
            // A firing that lost the race to exit, or came after it, finds pending cleared and
            // does nothing.
            if (this.pending == null) {
                return;
            }
            this.timedOut = true;
        }
        // Called outside the lock, so enter and exit are not blocked while onTimeout runs.
        onTimeout();
    }

    private static ScheduledExecutorService newWatchdog() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "Timeout Watchdog");
                thread.setDaemon(true);
                return thread;
            }
        });
        // Cancelled tasks leave the queue at once instead of waiting out their delay.
        executor.setRemoveOnCancelPolicy(true);
        return executor;
    }
}

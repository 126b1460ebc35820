/*
 * Mutable settings are set by chained calls. throwIfReached checks only interruption and the
 * deadline, while timeoutNanos is kept for callers to apply to each wait.
 */
package unnamed;

import java.io.InterruptedIOException;

/**
 * Limits how long an operation may take: a timeout for each wait and an optional deadline for
 * the whole operation, both in nanoseconds. The base limit has no timeout and no deadline.
 */
public class TimeLimit {
    public boolean hasDeadline;
    public long deadlineNanoTime;
    public long timeoutNanos;

    /** Sets the longest time one wait may take; 0 means no timeout. */
    public TimeLimit timeout(long timeout) {
        // Zero passes and turns the timeout off; only negative values are refused.
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0: " + timeout);
        }
        this.timeoutNanos = timeout;
        return this;
    }

    /** Sets the System.nanoTime value at which the operation must be finished. */
    public TimeLimit deadline(long time) {
        this.hasDeadline = true;
        this.deadlineNanoTime = time;
        return this;
    }

    /** Throws when the thread was interrupted or the deadline has passed. */
    public void throwIfReached() throws InterruptedIOException {
        // Interruption is checked first, so it wins when both apply.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // Subtracting before comparing keeps the test right across nanoTime overflow; a deadline
        // equal to now already counts as reached.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}

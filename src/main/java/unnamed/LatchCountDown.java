/*
 * Signals a waiting thread through a CountDownLatch. It can be used as a plain Runnable, or as a
 * callback that also hands over the step's outcome in holder.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down once when run, releasing a thread that waits for a finished step. Invoked
 * with the outcome of a step (kind 0 its result, kind 1 its error), it first keeps the outcome in
 * holder's value for the waiting thread to read.
 */
public final class LatchCountDown implements Runnable, ActionCallback2 {
    public final CountDownLatch latch;
    public final byte kind;
    public final CommandPatterns holder;

    public LatchCountDown(CountDownLatch latch, byte kind) {
        // Leaves holder null; invoke writes to holder, so instances made this way are used through
        // run.
        this(null, latch, kind);
    }

    public LatchCountDown(CommandPatterns holder, CountDownLatch latch, byte kind) {
        this.holder = holder;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object outcome) {
        // The outcome is stored before countDown, so a thread released from await already finds it
        // in holder.value.
        holder.value = outcome;
        latch.countDown();
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}

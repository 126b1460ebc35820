/*
 * Counts the progress of a search and tells it when its time is up.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The reporter of a timed identity-level search (kind 2, the only kind made): a search reports
 * once every 65536 offsets tried, so each report adds 65536 to counter; it asks the search to stop
 * once System.nanoTime() has reached deadline.
 */
public final class AtomicTask implements ComposableLambda {
    public final AtomicLong counter;
    public final long deadline;
    public final byte kind;

    public AtomicTask(AtomicLong counter, long deadline, byte kind) {
        this.counter = counter;
        this.deadline = deadline;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object offset, Object bestLevel) {
        // Adds 65536 on every call whatever the arguments, so the counter equals the offsets
        // tried, rounded down to whole reports.
        this.counter.addAndGet(65536L);
        // True means stop. The deadline is compared with System.nanoTime(), so it must come from
        // that same clock.
        return Boolean.valueOf(System.nanoTime() >= this.deadline);
    }
}

/*
 * begin increments the whole word atomically and returns the generation it saw, while reset swaps
 * in the next generation with a count of zero. Both methods retry with compareAndSet until no
 * other thread changed the value in between.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A count of tasks in flight (the low 27 bits) and the generation it counts for (bits 27-30). A
 * task takes a Counter of the current generation as it starts; its end counts down only while
 * that generation lasts, so reset, which starts the next generation from 0, drops the tasks
 * still running from the count.
 */
public final class SharedCounter extends AtomicInteger {
    public Counter begin() {
        int current;
        do {
            current = get();
        } while (!compareAndSet(current, current + 1));
        // A value of (3<<27)+5 gives generation 3 with 5 tasks; the 4-bit generation wraps back to
        // 0 after 16 resets.
        return new Counter(current >>> 27 & 15);
    }

    public void reset() {
        int current;
        do {
            current = get();
        } while (!compareAndSet(current, ((current >>> 27) + 1 & 15) << 27));
    }
}

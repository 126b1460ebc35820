/*
 * Keeps an event loop's heap of delayed nodes and its completed flag. schedule inserts a node
 * against the current time; processDelayed pops and runs the nodes that are due and reports how
 * long to wait; shutdown sets the flag and then disposes waiting nodes one at a time. The flag is
 * written through Unsafe at completedOffset, so other code can read it by that offset.
 */
package unnamed;

/**
 * The delayed side of an event loop: nodes scheduled into its heap run on the loop's thread
 * when processDelayed finds them due. Once completed (isCompleted 1, read through
 * completedOffset) it takes no new nodes.
 */
public class ScheduleState {
    public static final long completedOffset;

    static {
        try {
            // Resolved once at class load; a missing field fails class initialization.
            completedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ScheduleState.class.getDeclaredField("isCompleted"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private volatile int isCompleted;
    public final DelayedHeap delayed = new DelayedHeap(System.nanoTime());

    /** Adds node, due at its nanoTime; false once the loop has completed or the node was disposed. */
    public boolean schedule(DelayedNode node) {
        // tryAddTo returns 0 on success; any other result is reported as false.
        return node.tryAddTo(System.nanoTime(), delayed, this) == 0;
    }

    /**
     * Runs every node that is due now; returns the nanoseconds until the next one is due, or
     * Long.MAX_VALUE when none is left.
     */
    public long processDelayed() {
        while (true) {
            // The clock is read again on each pass, so a node that falls due while others run is
            // picked up in the same call.
            DelayedNode node = delayed.removeFirstIfDue(System.nanoTime());
            if (node == null) {
                break;
            }
            node.run();
        }
        DelayedNode next = delayed.peek();
        if (next == null) {
            return Long.MAX_VALUE;
        }
        // Clamped at 0 so a node that fell due since the loop gives 0, never a negative wait.
        // Example: due at 1500 ns with now 1000 gives 500.
        return Math.max(0L, next.nanoTime - System.nanoTime());
    }

    /** Completes the loop: no node is taken from now on, and those waiting are disposed. */
    public void shutdown() {
        UnsafeAccess.UNSAFE.putIntVolatile(this, completedOffset, 1);
        while (true) {
            DelayedNode node;
            synchronized (delayed) {
                // Only the head is read under the heap's lock, and dispose runs outside it; the
                // loop ends only once dispose has taken each node out of the heap.
                node = delayed.size > 0 ? delayed.queue[0] : null;
            }
            if (node == null) {
                return;
            }
            node.dispose();
        }
    }
}

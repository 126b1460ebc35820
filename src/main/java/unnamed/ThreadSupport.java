/*
 * Holds a shared updater for compare-and-set on WaiterNode's thread field without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ThreadSupport {
    /** Sets the thread of a WaiterNode atomically. */
    public static final AtomicReferenceFieldUpdater threadUpdater =
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread");
}

/*
 * Lock-free queue of Runnables built from chained TaskQueueCore segments; the queue only holds the
 * current segment in a volatile field that is read and swapped through Unsafe at an offset found
 * once in the static initializer. offer, poll and clear each loop: they work on the current
 * segment and, when it cannot serve the request, compare-and-swap the field to that segment's next
 * one. Any thread may do that swap, so a failed swap is fine as long as another thread has already
 * moved the field off the old segment.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class TaskQueue {
    public static final long STATE_OFFSET;

    static {
        Field field = null;
        try {
            // The name must match the declared field exactly; a lookup failure is rethrown
            // unchecked from the static initializer, so the class cannot load.
            field = TaskQueue.class.getDeclaredField("_cur$volatile");
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(field);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private volatile Object _cur$volatile = new TaskQueueCore(8, false);

    public final boolean offer(Runnable element) {
        while (true) {
            TaskQueueCore cur = (TaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
            // The result of add decides the step: 0 means stored, 1 means advance to the next
            // segment and retry, 2 makes offer return false; any other value just retries.
            int addLast = cur.add(element);
            if (addLast == 0) {
                return true;
            }
            if (addLast == 1) {
                TaskQueueCore cur2 = cur.nextSegment();
                // The swap is retried only while the field still points at cur; once any thread
                // has advanced it, the outer loop retries the add on the new segment.
                do {
                    if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, cur, cur2)) {
                        break;
                    }
                } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, STATE_OFFSET) == cur);
            } else if (addLast == 2) {
                return false;
            }
        }
    }

    public final void clear() {
        while (true) {
            TaskQueueCore cur = (TaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
            // clear ends when closeIfEmpty returns true; otherwise it advances to the next segment
            // and tries again.
            if (cur.closeIfEmpty()) {
                return;
            }
            TaskQueueCore next = cur.nextSegment();
            while (true) {
                // Stops once the swap succeeds or another thread has already moved the field off
                // cur.
                if (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, cur, next) &&
                        UnsafeAccess.UNSAFE.getObjectVolatile(TaskQueue.this, STATE_OFFSET) == cur) {
                    continue;
                }
                break;
            }
        }
    }

    public final int size() {
        TaskQueueCore cur = (TaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
        cur.getClass();
        // Counts the current segment only: tail minus head masked to 30 bits, so a wrapped tail
        // still gives the count, e.g. tail 2 and head 0x3ffffffe give 4.
        long cnt = UnsafeAccess.UNSAFE.getLongVolatile(cur, TaskQueueCore.COUNTER_OFFSET);
        // tail index in bits 30..59, head index in bits 0..29
        return 0x3fffffff & (int) ((cnt & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & cnt);
    }

    public final Object poll() {
        while (true) {
            TaskQueueCore cur = (TaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
            Object poll = cur.poll();
            // On EMPTY the queue advances to the next segment and polls again, so poll returns
            // only a real element.
            if (poll != TaskQueueCore.EMPTY) {
                return poll;
            }
            TaskQueueCore next = cur.nextSegment();
            do {
                if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, cur, next)) {
                    break;
                }
            } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, STATE_OFFSET) == cur);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}

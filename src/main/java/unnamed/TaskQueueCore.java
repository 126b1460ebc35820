/*
 * Holds a bounded ring buffer whose head, tail, frozen and closed flags share one long, and every
 * change to that long is a compare-and-swap on state. A producer reserves a slot by moving the
 * tail and then stores its element; a consumer reads the head slot, moves the head and nulls the
 * slot. When add reports 1, the caller moves on through nextSegment, which freezes the state.
 * After the freeze no add or poll goes on here, and the work moves to a copy twice as large that
 * is built once and shared through next. A slot that was reserved but not yet written when the
 * copy was made becomes a Placeholder, which the late add fills in by walking the chain of copies.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One ring buffer of a TaskQueue. Its state packs the head index (bits 0..29), the tail index
 * (bits 30..59), a frozen bit (60) and a closed bit (61). When the buffer is full it is frozen and
 * its elements are copied into a next one of twice the capacity, which the queue then moves to.
 */
public final class TaskQueueCore {
    /**
     * Offset of state, taken once in the static block so casState can swap the packed long in
     * place; a missing field fails class initialization.
     */
    public static final long COUNTER_OFFSET;
    /** Returned by poll when the buffer is frozen and the next one must be asked. */
    public static final Object EMPTY = new Object();

    /**
     * Head and tail are each kept modulo 2^30 in 30 bits, not modulo capacity, so one raw index
     * lands on different slots in a buffer and in its larger copy.
     */
    static final int MAX_CAPACITY_MASK = (1 << 30) - 1;
    static final long FROZEN_MASK = 1L << 60;
    static final long CLOSED_MASK = 1L << 61;
    /**
     * Below this capacity, an add that meets an uncleared slot lets the buffer grow instead of
     * spinning.
     */
    static final int MIN_ADD_SPIN_CAPACITY = 1024;

    static {
        try {
            Field field = TaskQueueCore.class.getDeclaredField("state");
            COUNTER_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(field);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Stands in a copied buffer for an element whose add had not finished when it was copied. */
    static final class Placeholder {
        /**
         * The raw, unmasked index, so fillPlaceholder can tell this reservation's placeholder from
         * one at the same masked slot.
         */
        final int index;

        Placeholder(int index) {
            this.index = index;
        }
    }

    private final int capacity;
    private final boolean singleConsumer;
    private final int mask;
    private final AtomicReferenceArray array;
    /**
     * The larger copy, set once by compareAndSet in nextSegment and read by every later caller.
     */
    private final AtomicReference next = new AtomicReference();
    private volatile long state;

    public TaskQueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray(capacity);
        // Capacity must be a power of two: 8 gives mask 7 and 8 & 7 == 0, while 6 gives mask 5 and
        // 6 & 5 == 4, which throws.
        if (mask > MAX_CAPACITY_MASK || (capacity & mask) != 0) {
            throw new IllegalStateException("Check failed.");
        }
    }

    private boolean casState(long expect, long update) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, COUNTER_OFFSET, expect, update);
    }

    private static int head(long state) {
        return (int) (state & MAX_CAPACITY_MASK);
    }

    private static int tail(long state) {
        return (int) ((state >> 30) & MAX_CAPACITY_MASK);
    }

    private static long withHead(long state, int head) {
        return state & ~(long) MAX_CAPACITY_MASK | head;
    }

    private static long withTail(long state, int tail) {
        return state & ~((long) MAX_CAPACITY_MASK << 30) | (long) tail << 30;
    }

    /**
     * Marks the buffer closed, so that later adds return 2. False when it is frozen: the caller
     * must then close the next buffer.
     */
    public boolean closeIfEmpty() {
        while (true) {
            long current = state;
            if ((current & CLOSED_MASK) != 0) {
                return true;
            }
            if ((current & FROZEN_MASK) != 0) {
                return false;
            }
            if (casState(current, current | CLOSED_MASK)) {
                return true;
            }
        }
    }

    /** 0 when the element was added, 1 when the buffer is frozen (use the next one), 2 when closed. */
    public int add(Object element) {
        while (true) {
            long current = state;
            // A frozen or closed buffer takes no more adds; closed wins when both bits are set.
            if ((current & (FROZEN_MASK | CLOSED_MASK)) != 0) {
                return (current & CLOSED_MASK) != 0 ? 2 : 1;
            }
            int head = head(current);
            int tail = tail(current);
            // One slot stays free for a single consumer that may still be reading beyond head.
            if (((tail + 2) & mask) == (head & mask)) {
                // With capacity 8, head 0 and tail 6, (6 + 2) & 7 == 0 matches, so six elements
                // are held before the caller must grow.
                return 1;
            }
            if (!singleConsumer && array.get(tail & mask) != null) {
                // A consumer has not cleared the slot yet: small buffers grow, big ones wait for it.
                if (capacity < MIN_ADD_SPIN_CAPACITY || ((tail - head) & MAX_CAPACITY_MASK) > capacity >> 1) {
                    // Example: at capacity 2048 an add spins while at most 1024 elements are
                    // pending, and grows beyond that.
                    return 1;
                }
                continue;
            }
            int newTail = (tail + 1) & MAX_CAPACITY_MASK;
            if (casState(current, withTail(current, newTail))) {
                // The CAS reserved the slot, but the element is stored only now; until then a
                // consumer sees null here, and a copy made in between holds a Placeholder.
                array.set(tail & mask, element);
                // The buffer may have been copied before the element was set: fill it into the copies.
                TaskQueueCore core = this;
                while ((core.state & FROZEN_MASK) != 0) {
                    core = core.nextSegment().fillPlaceholder(tail, element);
                    // fillPlaceholder returns null when the copy's slot holds anything but this
                    // index's placeholder, which ends the walk.
                    if (core == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Writes element over the placeholder of index and returns this copy so add can go on to later
     * copies; otherwise returns null.
     */
    private TaskQueueCore fillPlaceholder(int index, Object element) {
        Object old = array.get(index & mask);
        if (old instanceof Placeholder && ((Placeholder) old).index == index) {
            array.set(index & mask, element);
            return this;
        }
        return null;
    }

    /** The first element, null when there is none, or EMPTY when the buffer is frozen. */
    public Object poll() {
        while (true) {
            long current = state;
            // A frozen buffer answers EMPTY so the caller turns to the next buffer instead of
            // reading slots here.
            if ((current & FROZEN_MASK) != 0) {
                return EMPTY;
            }
            int head = head(current);
            int tail = tail(current);
            // Head and tail meeting under mask means nothing is held, for example head 3 and tail
            // 3.
            if ((tail & mask) == (head & mask)) {
                return null;
            }
            Object element = array.get(head & mask);
            // Null at the head means an add has reserved the slot but not stored yet: a single
            // consumer reports empty, while several consumers spin until the element lands.
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            // A placeholder counts as absent until its add replaces it.
            if (element instanceof Placeholder) {
                return null;
            }
            int newHead = (head + 1) & MAX_CAPACITY_MASK;
            if (casState(current, withHead(current, newHead))) {
                // Clearing after the head moves is what lets add's null check reuse this slot.
                array.set(head & mask, null);
                return element;
            }
            // With several consumers a failed CAS may mean another one took this element, so the
            // read starts over.
            if (!singleConsumer) {
                continue;
            }
            // A single consumer owns the head, so the element stays its own. The head is moved
            // here or, once the buffer is frozen, in each copy in turn until a CAS succeeds.
            TaskQueueCore core = this;
            while (core != null) {
                core = core.removeSlowPath(newHead);
            }
            return element;
        }
    }

    /**
     * Moves the head here and returns null, or returns the copy when this buffer is frozen so the
     * caller retries there.
     */
    private TaskQueueCore removeSlowPath(int newHead) {
        while (true) {
            long current = state;
            if ((current & FROZEN_MASK) != 0) {
                return nextSegment();
            }
            if (casState(current, withHead(current, newHead))) {
                array.set(head(current) & mask, null);
                return null;
            }
        }
    }

    /** Freezes this buffer and returns its copy of twice the capacity, made once. */
    public TaskQueueCore nextSegment() {
        long frozen;
        while (true) {
            long current = state;
            if ((current & FROZEN_MASK) != 0) {
                frozen = current;
                break;
            }
            // Freezing first stops every add and poll here, so the head and tail recorded in
            // frozen are final for the copy.
            if (casState(current, current | FROZEN_MASK)) {
                frozen = current | FROZEN_MASK;
                break;
            }
        }
        while (true) {
            TaskQueueCore existing = (TaskQueueCore) next.get();
            if (existing != null) {
                return existing;
            }
            // Racing threads may each build a copy; only the first compareAndSet is kept, and the
            // loop returns it.
            next.compareAndSet(null, copy(frozen));
        }
    }

    private TaskQueueCore copy(long frozen) {
        TaskQueueCore copy = new TaskQueueCore(capacity * 2, singleConsumer);
        int tail = tail(frozen);
        // Each buffer masks raw indexes with its own mask: capacity 4 with head 3 and tail 5
        // copies raw indexes 3 and 4 from slots 3 and 0 into slots 3 and 4 of the 8-slot copy.
        for (int index = head(frozen); (index & mask) != (tail & mask); index++) {
            Object value = array.get(index & mask);
            // A null slot is an add that has not stored yet, so it becomes a Placeholder for that
            // add to fill.
            copy.array.set(index & copy.mask, value != null ? value : new Placeholder(index));
        }
        // The copy keeps head, tail and any closed bit, and starts unfrozen.
        copy.state = frozen & ~FROZEN_MASK;
        return copy;
    }
}

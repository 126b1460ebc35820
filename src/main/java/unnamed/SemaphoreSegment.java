/*
 * Segments link backwards through prev, and each holds a fixed array of segmentSize atomic slots,
 * all null at first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One segment of the semaphore's linked queue of waiting acquirers, holding segmentSize slots.
 */
public final class SemaphoreSegment {
    public final long id;
    /**
     * Volatile, so a relinked prev is visible to other threads without a lock.
     */
    public volatile SemaphoreSegment prev;
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreSegmentCompanion.segmentSize);
    /** How many queue pointers (head, tail) refer to this segment. */
    public int pointers;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}

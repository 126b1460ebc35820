/*
 * Reads once, when the class loads, how many slots a segment of the semaphore's waiter queue has:
 * the system property's value, or 16 when it is missing or not a number.
 */
package unnamed;

/**
 * Constants of the semaphore's queue of waiting acquirers.
 */
public final class SemaphoreSegmentCompanion {
    /** Number of acquirer slots in one SemaphoreSegment. */
    public static final int segmentSize = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);

    private SemaphoreSegmentCompanion() {
    }
}

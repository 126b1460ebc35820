/*
 * The fling methods take a continuation, so they may return their value at once or suspend first.
 */
package unnamed;

/**
 * Takes part in nested scrolling: a child offers its scroll and fling deltas before and after it
 * uses them, and the connection returns the part it consumed. Deltas and velocities are packed
 * floats, x in the high 32 bits and y in the low; source 1 is a drag by touch.
 */
public interface DragConnection {
    /**
     * Returns the part of available taken before the child scrolls; the child gets what is left.
     */
    long onPreScroll(int source, long available);

    /**
     * consumed is what the child used; available is what it left, which the connection may take
     * some of.
     */
    long onPostScroll(long consumed, int source, long available);

    /** A VelocityValue of the velocity consumed before the child flings. */
    Object onPreFling(long available, Continuation continuation);

    /** A VelocityValue of the velocity consumed after the child flung. */
    Object onPostFling(long consumed, long available, Continuation continuation);
}

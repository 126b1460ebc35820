/*
 * Receives emoji ranges in order and halts the search once it finds offset or passes it.
 */
package unnamed;

/**
 * Told of each emoji CursorSpanner finds, it keeps the range of the one that holds offset:
 * start and boundary (its end), both -1 while none does.
 */
public final class BoundaryCursor {
    public final int offset;
    public int start = -1;
    public int boundary = -1;

    public BoundaryCursor(int offset) {
        this.offset = offset;
    }

    /** Takes the emoji from start to end; returns whether the search goes on. */
    public boolean handle(int start, int end) {
        // start is inclusive and end exclusive: for offset 5, the range 3 to 6 is kept but 0 to 5
        // is not.
        if (offset >= start && offset < end) {
            this.start = start;
            this.boundary = end;
            return false;
        }
        // A range ending at or before offset lets the search go on, and one starting after offset
        // ends it with nothing found.
        return end <= offset;
    }
}

/*
 * Every method maps a text offset to another offset or to -1. A result therefore has to be checked
 * against -1 before it is used as an index.
 */
package unnamed;

/**
 * Finds the cursor stops of a text around an offset; -1 when there is none in that direction.
 */
public interface TextSegmentFinder {
    int previousCursorOffset(int offset);

    int nextCursorOffset(int offset);

    /** The next stop after offset, when a further stop follows it; otherwise -1. */
    int nextBoundaryOrMinus(int offset);

    /** The previous stop before offset, when a further stop precedes it; otherwise -1. */
    int previousBoundaryOrMinus(int offset);
}

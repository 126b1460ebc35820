/*
 * pack range-checks two offsets and combines them; start, end, min and max take them apart again.
 * The comparisons work on the long directly, because equal ranges always have equal packed values.
 */
package unnamed;

/**
 * A range of a text, packed into one long: start in the high 32 bits, end in the low 32. start
 * may be greater than end (a selection made backwards). The box is used where the range may be
 * absent (null); the statics work on the packed long.
 */
public final class TextRange {
    /** The empty range at offset 0. */
    public static final long Unspecified = 0L;

    public final long packed;

    public TextRange(long packed) {
        this.packed = packed;
    }

    public static long pack(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
        }
        // The mask keeps end's sign bits out of the high half; e.g. pack(3, 7) is 3 << 32 | 7,
        // 0x0000000300000007.
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static int start(long packed) {
        // The shift is arithmetic, but after pack start is never negative, so the high half reads
        // back unchanged.
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        // The cast keeps only the low 32 bits, which is end.
        return (int) packed;
    }

    /** The smaller of start and end. */
    public static int min(long packed) {
        // E.g. for the backward range pack(7, 3), min is 3 and max is 7.
        return Math.min(start(packed), end(packed));
    }

    /** The larger of start and end. */
    public static int max(long packed) {
        return Math.max(start(packed), end(packed));
    }

    /** Whether two packed ranges have the same start and end. */
    public static boolean sameRange(long packed, long other) {
        return packed == other;
    }

    public static boolean isCollapsed(long packed) {
        // True for a cursor with no selected characters; pack(4, 4) is collapsed.
        return start(packed) == end(packed);
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packed == this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }

    public static String format(long packed) {
        return "TextRange(" + start(packed) + ", " + end(packed) + ')';
    }
}

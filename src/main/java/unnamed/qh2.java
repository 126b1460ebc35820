/*
 * Thin wrappers over TextRange for ranges packed in a long. c tells whether a range is empty, and
 * e and f give its end and its start.
 */
package unnamed;

/**
 * Static helpers of packed text ranges (see TextRange).
 */
public class qh2 {
    /** The empty range at 0. */
    public static final long b = TextRange.pack(0, 0);

    protected qh2() {
    }

    public static boolean c(long range) {
        return TextRange.isCollapsed(range);
    }

    public static int e(long range) {
        return TextRange.end(range);
    }

    public static int f(long range) {
        return TextRange.start(range);
    }
}

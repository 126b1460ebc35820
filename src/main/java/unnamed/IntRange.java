/*
 * Holds a closed int range that cannot change; EMPTY has first 1 and last 0, so a loop from first
 * up to last runs zero times.
 */
package unnamed;

/**
 * The ints from first to last, both included; empty when first is greater than last.
 */
public final class IntRange {
    /** The range with no ints. */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}

package unnamed;

/**
 * The ints from first to last, both included; empty when first is greater than last.
 */
public final class IntRange {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}

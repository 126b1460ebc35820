/*
 * Keeps only the provider and not a number, so each read of the position asks value again.
 */
package unnamed;

/**
 * The scroll position of a node along one axis, read through value (a Float) whenever asked.
 */
public final class ScrollAxisRange {
    public final ValueProvider value;

    public ScrollAxisRange(ValueProvider value) {
        this.value = value;
    }
}

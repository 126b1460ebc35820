/*
 * An immutable pair, built once per scroll step.
 */
package unnamed;

/**
 * One step of a scroll: delta, an offset packed as x high and y low, and whether it runs against
 * the content's direction (reversed), so the scrollable negates it.
 */
public final class ScrollDelta {
    public final long delta;
    /**
     * The delta itself is never negated here; whoever reads it applies the sign when reversed is
     * true.
     */
    public final boolean reversed;

    public ScrollDelta(long delta, boolean reversed) {
        this.delta = delta;
        this.reversed = reversed;
    }
}

/*
 * An immutable pair of packed long colors for selection handles and the selection background, with
 * value equality and readable output.
 */
package unnamed;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor     = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionColors)) return false;
        final SelectionColors o = (SelectionColors) other;
        // Each field is compared through ColorValue.equal rather than raw ==.
        if (!ColorValue.equal(this.handleColor, o.handleColor)) return false;
        if (!ColorValue.equal(this.backgroundColor, o.backgroundColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 * hash(handle) + hash(background), so swapping the two colors usually
        // changes the hash.
        int result = Long.hashCode(this.handleColor);
        result = 31 * result + Long.hashCode(this.backgroundColor);
        return result;
    }

    @Override
    public final String toString() {
        // The printed labels are selectionHandleColor and selectionBackgroundColor, and each value
        // is rendered by ColorValue.format.
        return "SelectionColors("
            + "selectionHandleColor=" + ColorValue.format(this.handleColor)
            + ", selectionBackgroundColor=" + ColorValue.format(this.backgroundColor)
            + ")";
    }
}

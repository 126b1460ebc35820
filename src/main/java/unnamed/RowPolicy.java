/*
 * Supplies the row-specific parts of a shared row and column measure policy: the main axis is
 * horizontal, spacing and positions come from the arrangement, and the cross position comes from
 * the vertical alignment. Equality on both fields lets a caller treat two policies built from the
 * same arrangement and alignment as one.
 */
package unnamed;

/**
 * The measure policy of a row: children left to right (right to left in a right-to-left
 * layout) by arrangement, each placed vertically by alignment.
 */
public final class RowPolicy extends RowColumnPolicy {
    public final NestedScrollHandler arrangement;
    public final VerticalBias alignment;

    public RowPolicy(NestedScrollHandler arrangement, VerticalBias alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    protected boolean isRow() {
        return true;
    }

    @Override
    protected float spacing() {
        return arrangement.getDefaultValue();
    }

    @Override
    protected void arrange(Measurer measurer, int mainSize, int[] sizes, int[] positions) {
        // The arrangement fills positions in place, one entry per child size; the layout direction
        // goes with it so positions can be mirrored.
        arrangement.onPreScroll(measurer, mainSize, sizes, measurer.getLayoutDirection(), positions);
    }

    @Override
    protected int crossPosition(MeasureResult child, Object parentData, int crossSpace, LayoutDirection direction) {
        // Only the child's height and the free cross space are used; parentData and direction are
        // ignored.
        return alignment.alignOffset(child.getHeight(), crossSpace);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RowPolicy && ((RowPolicy) other).arrangement.equals(arrangement) && ((RowPolicy) other).alignment.equals(alignment);
    }

    @Override
    public int hashCode() {
        // Combines both hashes, matching equals, which compares both fields, so equal policies
        // hash alike.
        return arrangement.hashCode() * 31 + alignment.hashCode();
    }
}

/*
 * Lays out a column as a RowColumnPolicy whose main axis is vertical. The arrangement places
 * children along that axis. Each child's x comes from its own horizontal alignment when its parent
 * data carries one, and from the column's alignment otherwise. Equality and hash come from the two
 * inputs, so two policies built from equal inputs compare equal.
 */
package unnamed;

/**
 * The measure policy of a column: children top to bottom by arrangement, each placed
 * horizontally by its own alignment (from its parent data) or else by alignment.
 */
public final class ColumnPolicy extends RowColumnPolicy {
    public final ArrangementPolicy arrangement;
    public final Color alignment;

    public ColumnPolicy(ArrangementPolicy arrangement, Color alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    protected boolean isRow() {
        return false;
    }

    @Override
    protected float spacing() {
        // Only a DefaultValuePolicy carries a spacing value; any other arrangement reports 0.
        return arrangement instanceof DefaultValuePolicy ? ((DefaultValuePolicy) arrangement).getDefaultValue() : 0.0F;
    }

    @Override
    protected void arrange(Measurer measurer, int mainSize, int[] sizes, int[] positions) {
        // The layout direction is not passed on, so vertical placement is the same for either
        // direction.
        arrangement.arrangeWithoutDirection(mainSize, measurer, sizes, positions);
    }

    @Override
    protected int crossPosition(MeasureResult child, Object parentData, int crossSpace, LayoutDirection direction) {
        // Parent data of another type, or a FloatBooleanState whose horizontal is null, falls back
        // to the column's alignment.
        Color own = parentData instanceof FloatBooleanState ? ((FloatBooleanState) parentData).horizontal : null;
        return (own != null ? own : alignment).align(child.getWidth(), crossSpace, direction);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColumnPolicy && ((ColumnPolicy) other).arrangement.equals(arrangement) && ((ColumnPolicy) other).alignment.equals(alignment);
    }

    @Override
    public int hashCode() {
        return arrangement.hashCode() * 31 + alignment.hashCode();
    }
}

/*
 * Places children one after another with a fixed dp gap converted to pixels. Each child is pulled
 * back and each gap shrunk so nothing runs past the end. The whole group is then shifted by the
 * alignment's offset when room is left over. The horizontal and vertical entries share one private
 * arrange and differ only in direction and in whether the walk starts from the last child.
 * Equality and hash use the gap and the alignment.
 */
package unnamed;

/**
 * Lays children out one after another with space dp between them; when they leave room over,
 * alignment (a function of the room and the LayoutDirection, such as a TransferCurve of mode 1 to
 * 3) gives where the group goes.
 */
public final class SpacedArrangement implements ScrollPolicy {
    public final float space;
    public final ComposableLambda alignment;

    public SpacedArrangement(float space, ComposableLambda alignment) {
        this.space = space;
        this.alignment = alignment;
    }

    @Override
    public float getDefaultValue() {
        return space;
    }

    /** Horizontal: in a right-to-left layout the children run from the right. */
    @Override
    public void onPreScroll(Measurer context, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        arrange(context, totalSize, sizes, direction, direction == LayoutDirection.Rtl, outPositions);
    }

    /** Vertical: the children run from the top. */
    @Override
    public void arrangeWithoutDirection(int totalSize, Measurer context, int[] sizes, int[] outPositions) {
        arrange(context, totalSize, sizes, LayoutDirection.Ltr, false, outPositions);
    }

    private void arrange(Density density, int totalSize, int[] sizes, LayoutDirection direction, boolean reversed, int[] outPositions) {
        if (sizes.length == 0) {
            return;
        }
        // The gap is rounded to whole pixels once, so every full gap is the same width.
        int spacePx = Math.round(density.toPx(space));
        int occupied = 0;
        int lastSpace = 0;
        for (int i = 0; i < sizes.length; i++) {
            int index = reversed ? sizes.length - 1 - i : i;
            int size = sizes[index];
            // A child that would overflow is pulled back so that it ends at totalSize. Example:
            // totalSize 100, sizes 40, 40, 40 and a gap of 10 give positions 0, 50, 60; the last
            // child overlaps the second.
            outPositions[index] = Math.min(occupied, totalSize - size);
            lastSpace = Math.min(spacePx, totalSize - outPositions[index] - size);
            occupied = outPositions[index] + size + lastSpace;
        }
        // The gap after the last child placed is not used room, so it is taken back before the
        // leftover room is measured.
        occupied -= lastSpace;
        // With no alignment, or no room left over, the children stay packed from the start. The
        // offset the alignment returns is added to every position, in either walk order.
        if (alignment != null && occupied < totalSize) {
            int groupPosition = (Integer) alignment.invoke(totalSize - occupied, direction);
            for (int i = 0; i < outPositions.length; i++) {
                outPositions[i] += groupPosition;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpacedArrangement && ((SpacedArrangement) other).space == space
                && EqualsUtil.areEqual(((SpacedArrangement) other).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space) * 31 + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public String toString() {
        return "Arrangement#spacedAligned(" + space + ", " + alignment + ")";
    }
}

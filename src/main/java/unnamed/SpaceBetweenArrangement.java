/*
 * Leaves the whole layout to LayoutHelpers.arrangeSpaceBetween, telling it only whether the
 * direction is right-to-left.
 */
package unnamed;

/**
 * Children spread along a row: the first at the start, the last at the end, the free space shared
 * equally between them.
 */
public final class SpaceBetweenArrangement implements NestedScrollHandler {
    @Override
    public void onPreScroll(Measurer context, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        LayoutHelpers.arrangeSpaceBetween(totalSize, sizes, outPositions, direction == LayoutDirection.Rtl);
    }
}

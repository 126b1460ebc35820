/*
 * Holds a measured size with its alignment lines and placement block; placeAt hands the block a
 * PlacementArea whose origin is the given point.
 */
package unnamed;

import java.util.Map;

/**
 * The result a measure policy or layout modifier builds with Measurer.measureDefault: a size,
 * alignment lines and a placement block that places the measured children.
 */
public final class LayoutResult extends MeasureResult {
    public final Map alignmentLines;
    public final ActionCallback2 placement;

    public LayoutResult(int width, int height, Map alignmentLines, ActionCallback2 placement) {
        // Any of the top 8 bits set makes this throw, so width and height must lie in 0 to
        // 16777215; a negative size always fails, because its sign bit is set.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range");
        }
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }

    @Override
    public Map getAlignmentLines() {
        return alignmentLines;
    }

    /** Runs the placement block with its origin at x, y. */
    @Override
    public void placeAt(int x, int y) {
        placement.invoke(new PlacementArea(x, y));
    }
}

/*
 * Turns the anchor's packed position and size into a rectangle and lets the calculator place the
 * popup from it.
 */
package unnamed;

/** The popup position of a tooltip, as its calculator gives it from the anchor's bounds. */
public final class TooltipPosition implements PositionProvider {
    public final VelocityCalculator calculator;

    public TooltipPosition(VelocityCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public long calculatePosition(long anchorPosition, long anchorSize, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        int left = IntOffsets.x(anchorPosition);
        int top = IntOffsets.y(anchorPosition);
        // The packed values become left, top, right and bottom: a position of (10, 20) and a size
        // of (30, 40) give the rectangle 10, 20, 40, 60.
        SizeRect anchor = new SizeRect(left, top, left + IntOffsets.x(anchorSize), top + IntOffsets.y(anchorSize));
        return calculator.compute(anchor, windowSize, layoutDirection, popupContentSize);
    }
}

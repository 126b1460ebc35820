/*
 * Implements the measuring and placing of a FillElement. measure narrows the incoming constraints
 * on the filled axes, measures the content once, stores the result, and reports the content's
 * size. invoke later places that stored result, so measure must run first.
 */
package unnamed;

/**
 * The node of a FillElement: along each filled axis with a bounded maximum, the content is
 * measured at exactly fraction of that maximum, kept within the incoming minimum.
 */
public final class FillNode extends FocusNode implements MeasurePolicy2, ActionCallback2 {
    public int direction;
    public float fraction;
    /** The content as last measured. */
    public MeasureResult placeable;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        // Any direction other than VERTICAL fills the width, and the same holds for height below,
        // so a value other than 0 or 1 fills both. Example: maxWidth 300 and fraction 0.5 give
        // 150; with minWidth 200 it becomes 200. An unbounded width is left unchanged.
        if (direction != FillElement.VERTICAL && Constraints.hasBoundedWidth(constraints)) {
            int width = Math.max(minWidth, Math.min(maxWidth, Math.round(maxWidth * fraction)));
            minWidth = width;
            maxWidth = width;
        }
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        if (direction != FillElement.HORIZONTAL && Constraints.hasBoundedHeight(constraints)) {
            // The height is clamped into [minHeight, maxHeight] the same way. For example,
            // maxHeight 80 and fraction 2 give 160, clamped to 80.
            int height = Math.max(minHeight, Math.min(maxHeight, Math.round(maxHeight * fraction)));
            minHeight = height;
            maxHeight = height;
        }
        MeasureResult measured = measurable.toDpSize(Constraints.create(minWidth, maxWidth, minHeight, maxHeight));
        // The stored result is what invoke places. Without this step, invoke would place a stale
        // result or null.
        this.placeable = measured;
        return scope.measureDefault(measured.getWidth(), measured.getHeight(), EmptyMap.INSTANCE, this);
    }

    /** Places the measured content at the top-left corner. */
    @Override
    public Object invoke(Object scope) {
        PlacementArea.place((PlacementArea) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Measures the content unchanged and stores the result with its pixel offset. invoke then places
 * it, so measure must run before placement.
 */
package unnamed;

/**
 * The node of an OffsetElement: measures the content as it is and places it offset; in a
 * right-to-left layout the horizontal offset goes left.
 */
public final class OffsetNode extends FocusNode implements MeasurePolicy2, ActionCallback2 {
    public float x;
    public float y;
    /** The content as last measured, and where it goes. */
    public MeasureResult placeable;
    public int offsetX;
    public int offsetY;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        MeasureResult measured = measurable.toDpSize(constraints);
        this.placeable = measured;
        // dp are converted to pixels and rounded. For example, 4 dp at density 2.5 is 10 px.
        int px = Math.round(scope.toPx(x));
        // In a right-to-left layout x is negated, so a positive x moves the content left.
        this.offsetX = scope.getLayoutDirection() == LayoutDirection.Rtl ? -px : px;
        this.offsetY = Math.round(scope.toPx(y));
        // The reported size is the content's own width and height, so the offset moves where the
        // content is drawn but not how much space it takes.
        return scope.measureDefault(measured.getWidth(), measured.getHeight(), EmptyMap.INSTANCE, this);
    }

    /** Places the measured content at its offset. */
    @Override
    public Object invoke(Object scope) {
        PlacementArea.place((PlacementArea) scope, placeable, offsetX, offsetY);
        return Unit.INSTANCE;
    }
}

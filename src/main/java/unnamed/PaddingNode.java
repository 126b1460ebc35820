/*
 * Serves as both the measure policy and the placement callback of a padding node. measure turns
 * the dp insets into pixels, measures the child in smaller constraints and stores the child and
 * its offset, and invoke then places the child there. measure must run before invoke, because
 * invoke reads the fields that measure sets.
 */
package unnamed;

/**
 * The node of a PaddingElement: measures the content in the incoming bounds less the padding,
 * and places it inside the padding.
 */
public final class PaddingNode extends FocusNode implements MeasurePolicy2, ActionCallback2 {
    public float start;
    public float top;
    public float end;
    public float bottom;
    /** The content as last measured, and where it goes. */
    public MeasureResult placeable;
    public int offsetX;
    public int offsetY;

    private static int shrink(int size, int by) {
        // An infinite bound stays infinite, and a finite one drops by the padding but not below 0:
        // a max of 100 less 24 gives 76, and a min of 10 less 24 gives 0.
        return size == Constraints.INFINITY ? size : Math.max(0, size - by);
    }

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        // In right-to-left layouts start becomes the right side, so left and right swap, and each
        // side is rounded to whole pixels on its own.
        int left = Math.round(scope.toPx(scope.getLayoutDirection() == LayoutDirection.Rtl ? end : start));
        int right = Math.round(scope.toPx(scope.getLayoutDirection() == LayoutDirection.Rtl ? start : end));
        int topPx = Math.round(scope.toPx(top));
        int bottomPx = Math.round(scope.toPx(bottom));
        int horizontal = left + right;
        int vertical = topPx + bottomPx;
        long inner = Constraints.create(shrink(Constraints.minWidth(constraints), horizontal), shrink(Constraints.maxWidth(constraints), horizontal),
                shrink(Constraints.minHeight(constraints), vertical), shrink(Constraints.maxHeight(constraints), vertical));
        MeasureResult measured = measurable.toDpSize(inner);
        this.placeable = measured;
        this.offsetX = left;
        this.offsetY = topPx;
        // The reported size adds the padding back and clamps it to the outer constraints, e.g. a
        // 76-wide child plus 24 gives 100.
        int width = Constraints.constrainWidth(constraints, measured.getWidth() + horizontal);
        int height = Constraints.constrainHeight(constraints, measured.getHeight() + vertical);
        // this is passed as the placement block, and that block is invoke below.
        return scope.measureDefault(width, height, EmptyMap.INSTANCE, this);
    }

    /** Places the measured content inside the padding. */
    @Override
    public Object invoke(Object scope) {
        PlacementArea.place((PlacementArea) scope, placeable, offsetX, offsetY);
        return Unit.INSTANCE;
    }
}

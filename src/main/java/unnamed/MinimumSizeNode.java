/*
 * measure works out the enlarged size and the centring offsets and stores them with the measured
 * content. invoke later places that content at those offsets. The two share these fields, so
 * measure must run before placement.
 */
package unnamed;

/**
 * Makes its content at least as wide and as tall as DefaultStyles.DEFAULT_STYLE (a FloatValue in
 * dp) in the layout node's locals, as far as the constraints allow, with the content centred in
 * the added room. A content that is larger keeps its size.
 */
public final class MinimumSizeNode extends FocusNode implements MeasurePolicy2, ActionCallback2 {
    private MeasureResult placeable;
    private int offsetX;
    private int offsetY;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        CompositionLocalMap locals = layoutNode != null ? layoutNode.compositionLocalMap : CompositionLocalMap.EMPTY;
        // The dp value is turned into whole pixels and never goes below zero.
        int least = Math.max(0, Math.round(scope.toPx(((FloatValue) locals.get(DefaultStyles.DEFAULT_STYLE)).value)));
        MeasureResult measured = measurable.toDpSize(constraints);
        // The least size is capped by the maximum constraint but never shrinks the content. For
        // example, least 48, content 24 wide and max 100 give a width of 48.
        int width = Math.max(measured.getWidth(), Math.min(least, Constraints.maxWidth(constraints)));
        int height = Math.max(measured.getHeight(), Math.min(least, Constraints.maxHeight(constraints)));
        placeable = measured;
        // Integer halving: 48 − 25 = 23 gives an offset of 11, so the odd pixel ends up on the
        // right.
        offsetX = (width - measured.getWidth()) / 2;
        offsetY = (height - measured.getHeight()) / 2;
        return scope.measureDefault(width, height, EmptyMap.INSTANCE, this);
    }

    @Override
    public Object invoke(Object scope) {
        PlacementArea.place((PlacementArea) scope, placeable, offsetX, offsetY);
        return Unit.INSTANCE;
    }
}

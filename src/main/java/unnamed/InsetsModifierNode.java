/*
 * Measures a child inside insets and places it offset by them. measure reads the four edges for
 * the current density and direction, shrinks the incoming constraints and measures the child. It
 * stores the child and its offset, then reports a size grown back by the insets. invoke is the
 * placement block given to measureDefault and places the stored child, so it relies on measure
 * having run first.
 */
package unnamed;

/**
 * Pads its content by insets: the content is measured in the space the insets leave and placed
 * inside them. A change of insets measures again.
 */
public abstract class InsetsModifierNode extends FocusNode implements MeasurePolicy2, ActionCallback2 {
    public InsetsProvider insets;
    /** The content as last measured and where it goes. */
    public MeasureResult placeable;
    public int placeLeft;
    public int placeTop;

    public InsetsModifierNode(InsetsProvider insets) {
        this.insets = insets;
    }

    /** Measures again with the current insets. */
    public void invalidateInsets() {
        // Before the node is attached there is nothing to remeasure, and the new insets are read
        // at the first measure.
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        LayoutDirection direction = scope.getLayoutDirection();
        int left = insets.getLeft(scope, direction);
        int top = insets.getTop(scope);
        int right = insets.getRight(scope, direction);
        int bottom = insets.getBottom(scope);
        int horizontal = left + right;
        int vertical = top + bottom;
        // The minimums shrink with a floor of 0. Example: min width 100 with insets 20 + 30 gives
        // 50, and min width 40 gives 0.
        long inner = Constraints.create(
                Math.max(0, Constraints.minWidth(constraints) - horizontal),
                shrink(Constraints.maxWidth(constraints), horizontal),
                Math.max(0, Constraints.minHeight(constraints) - vertical),
                shrink(Constraints.maxHeight(constraints), vertical));
        MeasureResult measured = measurable.toDpSize(inner);
        this.placeable = measured;
        this.placeLeft = left;
        this.placeTop = top;
        // The child's size plus the insets, clamped into the outer constraints. Example: a child
        // 250 wide plus 50 of insets gives 300, which fits a max of 300.
        int width = Constraints.constrainWidth(constraints, measured.getWidth() + horizontal);
        int height = Constraints.constrainHeight(constraints, measured.getHeight() + vertical);
        return scope.measureDefault(width, height, EmptyMap.INSTANCE, this);
    }

    private static int shrink(int max, int by) {
        // An infinite max stays infinite, and a finite one shrinks with a floor of 0. Example: max
        // 300 with insets of 50 gives 250.
        return max == Constraints.INFINITY ? max : Math.max(0, max - by);
    }

    /** Places the measured content inside the insets. */
    @Override
    public Object invoke(Object scope) {
        PlacementArea.place((PlacementArea) scope, placeable, placeLeft, placeTop);
        return Unit.INSTANCE;
    }
}

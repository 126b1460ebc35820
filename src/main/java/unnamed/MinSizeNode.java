/*
 * Layout modifier node that stops text content from shrinking below one sample line. On attach it
 * reads the layout node's direction and density and the styleResolver local, then builds a
 * MinSizeState. measure raises the minimum constraints to that state's size, measures the content
 * and keeps the result. invoke places that stored result at the origin, so measure must run before
 * placement.
 */
package unnamed;

/**
 * Keeps a text field at least as large as one line of sample text in its style: the content is
 * measured with its minimum width and height raised to minSizeState's size, within the
 * incoming bounds.
 */
public final class MinSizeNode extends FocusNode implements MeasurePolicy2, ActionCallback2 {
    public TextStyleSpec style;
    public StyleResolver resolver;
    public MinSizeState minSizeState;
    /** The content as last measured. */
    public MeasureResult placeable;

    public MinSizeNode(TextStyleSpec style) {
        this.style = style;
    }

    public void updateStyle(TextStyleSpec style, StyleResolver resolver) {
        this.style = style;
        this.resolver = resolver;
    }

    @Override
    public void onAttach() {
        // This throws when the node is not attached, so the state is only ever built once a layout
        // node exists.
        LayoutNode layoutNode = ModifierNodeKt.getCoordinatorOrThrow(this);
        StyleResolver resolver = (StyleResolver) ModifierNodeKt.readCompositionLocal(this, ModifierKeys.styleResolver);
        this.resolver = resolver;
        TextStyleSpec resolved = SharedFunctions.resolveStyle(style, layoutNode.layoutDirection);
        this.minSizeState = new MinSizeState(layoutNode.layoutDirection, layoutNode.density, resolver, resolved);
    }

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        MinSizeState state = this.minSizeState;
        // Before onAttach there is no state, and a size of 0 leaves the incoming minimums
        // unchanged.
        long minSize = state != null ? state.minSize : 0L;
        // The packed width sits in the high 32 bits. It is capped at the maximum width and never
        // lowers the incoming minimum. For example, a sample width of 300 with width constraints
        // 0..200 gives a minimum width of 200.
        int minWidth = Math.max(Constraints.minWidth(constraints), Math.min((int) (minSize >> 32), Constraints.maxWidth(constraints)));
        // The cast to int keeps only the low 32 bits, which hold the height.
        int minHeight = Math.max(Constraints.minHeight(constraints), Math.min((int) minSize, Constraints.maxHeight(constraints)));
        long childConstraints = Constraints.create(minWidth, Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints));
        MeasureResult measured = measurable.toDpSize(childConstraints);
        this.placeable = measured;
        // The size reported is the content's own measured size, not the raised minimum.
        return scope.measureDefault(measured.getWidth(), measured.getHeight(), EmptyMap.INSTANCE, this);
    }

    /** Places the measured content at the top-left corner. */
    @Override
    public Object invoke(Object scope) {
        PlacementArea.place((PlacementArea) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Measures its content at the given constraints and recomputes the anchors from the resulting size
 * on every pass. The content is then placed shifted along one axis by the state's current offset.
 * Placement happens later, in AnchorPlacement, which reads s.offset at that time rather than at
 * measure time.
 */
package unnamed;

/**
 * The layout node of draggable anchors: after measuring its content it asks t for the anchors of
 * that size (t gets the size and the constraints and returns a Pair of the DraggableAnchorMap and
 * the anchor to rest at), hands them to the state s, and places the content at the state's offset
 * along the axis u.
 */
public final class m70 extends FocusNode implements MeasurePolicy2 {
    public b5 s;
    public ComposableLambda t;
    public Orientation u;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        MeasureResult placeable = measurable.toDpSize(constraints);
        // Width goes in the high 32 bits and height in the low ones; masking the height keeps its
        // sign from overwriting the width bits.
        long size = ((long) placeable.getWidth() << 32) | (placeable.getHeight() & 0xFFFFFFFFL);
        Pair anchors = (Pair) t.invoke(new SizeValue(size), new Constraints(constraints));
        // The anchors are handed to the state during measure, before AnchorPlacement reads
        // s.offset.
        s.updateAnchors((DraggableAnchorMap) anchors.first, anchors.second);
        // The layout takes the content's own size; the offset moves only where it is placed.
        return scope.measureDefault(placeable.getWidth(), placeable.getHeight(), EmptyMap.INSTANCE, new AnchorPlacement(this, placeable));
    }

    /** Places the content at the state's offset along the node's axis. */
    static final class AnchorPlacement implements ActionCallback2 {
        private final m70 node;
        private final MeasureResult placeable;

        AnchorPlacement(m70 node, MeasureResult placeable) {
            this.node = node;
            this.placeable = placeable;
        }

        @Override
        public Object invoke(Object area) {
            // A NaN offset, one not yet set, places the content at 0.
            float offset = Float.isNaN(node.s.offset) ? 0.0F : node.s.offset;
            // Only the axis in u moves and the other coordinate stays 0; the offset is rounded to
            // whole px, e.g. 12.6 becomes 13.
            int x = node.u == Orientation.Horizontal ? Math.round(offset) : 0;
            int y = node.u == Orientation.Vertical ? Math.round(offset) : 0;
            PlacementArea.place((PlacementArea) area, placeable, x, y);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Base for each lookahead layer: subclasses supply position, measure result, placement and
 * alignment values, while this class keeps the measurement constraints and clamps the measured
 * size against them. Constraints must therefore be set before the size, since setMeasuredSize uses
 * whatever is current. placeAt adapts integer placement to place, and get keeps alignment queries
 * away from a layer not yet measured.
 */
package unnamed;

/**
 * Something measured and placed in the lookahead pass, which runs ahead of the main one: one of
 * the layers of a layout node, linked to the layers it wraps (child) and is wrapped by (parent).
 * Its measured size is kept within the constraints it was measured under.
 */
public abstract class LookaheadPlaceable extends MeasureResult implements LayoutMeasurable {
    /**
     * It starts from Constraints.create with 0 and Constraints.INFINITY for each axis, until
     * setMeasurementConstraints replaces it.
     */
    public long measurementConstraints = Constraints.create(0, Constraints.INFINITY, 0, Constraints.INFINITY);
    /** While set, placing only updates the position and does not place what is inside. */
    public boolean shallowPlacing;
    /** While set, this is placed only to find where its alignment lines are. */
    public boolean placingForAlignment;
    /** Whether the parent placed this while it was moving it in a motion frame. */
    public boolean placedUnderMotionFrame;
    /** The result placed last, outside placing for alignment. */
    public MeasureResult placedResult;

    public abstract LookaheadCoordinates getCoordinates();

    public abstract LayoutNode getOwner();

    public abstract LookaheadPlaceable getChildWrapper();

    public abstract LookaheadPlaceable getParentWrapper();

    /** Where it was placed, x in the high 32 bits and y in the low ones. */
    public abstract long getPosition();

    public abstract MeasureResult getMeasureResult();

    public abstract boolean hasMeasureResult();

    public abstract boolean isLookahead();

    /** Places this at position (x in the high 32 bits, y in the low ones) in its parent. */
    public abstract void place(long position, float zIndex, ActionCallback2 layerBlock);

    /** Places this again where it was placed last. */
    public abstract void replace();

    /** The position of line in this, or AlignmentLine.UNSPECIFIED when this does not report it. */
    public abstract int alignmentLine(AlignmentLine line);

    @Override
    public void placeAt(int x, int y) {
        // The integer coordinates are packed into one long and placed at z-index 0 with no layer
        // block.
        place(IntOffsets.pack(x, y), 0.0F, null);
    }

    public void setMeasurementConstraints(long constraints) {
        measurementConstraints = constraints;
    }

    /** Takes size as measured; width and height are kept within the measurement constraints. */
    public void setMeasuredSize(long size) {
        // The width is the high 32 bits and the height is the int cast of the whole long. A width
        // of 500 measured under a maximum width of 300 is kept as 300.
        width = Constraints.constrainWidth(measurementConstraints, (int) (size >> 32));
        height = Constraints.constrainHeight(measurementConstraints, (int) size);
    }

    public void attachMeasureResult(MeasureResult result) {
        placedResult = result;
    }

    /** The position of line in this, or AlignmentLine.UNSPECIFIED before this was measured. */
    public int get(AlignmentLine line) {
        // So a subclass's alignmentLine is never reached through get before a measure result
        // exists.
        if (!hasMeasureResult()) {
            return AlignmentLine.UNSPECIFIED;
        }
        return alignmentLine(line);
    }

    /**
     * The alignment lines of the layout node of coordinator changed place: the node's own lines
     * when coordinator is its innermost layer (its children moved), else its parent's.
     */
    public static void invalidateAlignments(Coordinator coordinator) {
        LayoutNode node = coordinator.wrapped == null ? coordinator.node : coordinator.node.parent;
        // An outer layer of a node without a parent marks nothing.
        if (node != null) {
            node.layoutDelegate.lookaheadPass.alignmentLines.onAlignmentsChanged();
        }
    }
}

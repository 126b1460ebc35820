/*
 * findRoot climbs parent links to the top of the tree. calculateAlignment reads a line from the
 * wrapped layer and offsets it by that layer's position, which it learns by placing the layer
 * again for a moment.
 */
package unnamed;

/**
 * Static helpers of measuring and placing layout nodes.
 */
public class LayoutUtils {
    protected LayoutUtils() {
    }

    /** The outermost layer of the root of coordinator's layout tree. */
    public static Coordinator findRoot(Coordinator coordinator) {
        LayoutNode root = coordinator.node;
        // The loop stops at the node with no parent, so a node without a parent is its own root.
        while (root.parent != null) {
            root = root.parent;
        }
        return root.outerCoordinator;
    }

    /**
     * The position of line in placeable, taken from the layer it wraps: the line's position in
     * that layer plus where that layer sits. The layer is placed first (shallowly, for alignment
     * only) so that its position is known. AlignmentLine.UNSPECIFIED when the layer does not
     * report the line.
     */
    public static int calculateAlignment(LookaheadPlaceable placeable, AlignmentLine line) {
        LookaheadPlaceable child = placeable.getChildWrapper();
        if (child == null) {
            throw new IllegalStateException("Child of " + placeable + " cannot be null when calculating alignment line");
        }
        int positionInChild = child.get(line);
        if (positionInChild == AlignmentLine.UNSPECIFIED) {
            return AlignmentLine.UNSPECIFIED;
        }
        // Both flags are set only around the replace call and cleared straight after it, so any
        // later placing is a normal one.
        child.shallowPlacing = true;
        placeable.placingForAlignment = true;
        placeable.replace();
        child.shallowPlacing = false;
        placeable.placingForAlignment = false;
        long childPosition = child.getPosition();
        // A horizontal line adds the layer's y and a vertical one its x; for example, a line at 10
        // in a layer placed at y 4 gives 14.
        return positionInChild + (line.horizontal ? IntOffsets.y(childPosition) : IntOffsets.x(childPosition));
    }
}

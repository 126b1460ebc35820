/*
 * Finds the layout root by walking parent links, then asks the root's outer coordinator for the
 * bounds of a given coordinator, clipped if asked, and can widen small bounds to a minimum touch
 * target.
 */
package unnamed;

/**
 * Bounds of coordinators in the root's coordinates.
 */
public final class BoundsHelper {
    /** The smallest side of a touch target, in dp. */
    public static final float MIN_TOUCH_TARGET = 48.0F;

    private BoundsHelper() {
    }

    /** The outermost coordinator of the root of coordinates' tree. */
    public static Coordinator childBounds(Coordinator coordinates) {
        LayoutNode root = coordinates.node;
        while (root.parent != null) {
            root = root.parent;
        }
        return root.outerCoordinator;
    }

    public static Bounds boundsInRoot(Coordinator coordinates, boolean clipBounds) {
        return childBounds(coordinates).boundsIn(coordinates, clipBounds);
    }

    /**
     * The bounds of coordinates in the root; with useMinimumTouchTarget each side is widened
     * evenly to at least 48dp, as a touch target.
     */
    public static Bounds boundsOfNode(Coordinator coordinates, boolean useMinimumTouchTarget, boolean clipBounds) {
        // A null or detached coordinator gives Bounds.EMPTY instead of a lookup in a tree it no
        // longer belongs to.
        if (coordinates == null || !coordinates.node.attached) {
            return Bounds.EMPTY;
        }
        Bounds bounds = boundsInRoot(coordinates, clipBounds);
        if (!useMinimumTouchTarget) {
            return bounds;
        }
        // For example, at density 2 the minimum is 96 px: a 60 by 100 px box grows 18 px on the
        // left and right and not at all vertically, giving 96 by 100.
        float min = MIN_TOUCH_TARGET * coordinates.getDensity();
        float growX = Math.max(0.0F, min - bounds.getWidth()) / 2.0F;
        float growY = Math.max(0.0F, min - bounds.getHeight()) / 2.0F;
        return new Bounds(bounds.left - growX, bounds.top - growY, bounds.right + growX, bounds.bottom + growY);
    }
}

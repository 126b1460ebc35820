/*
 * Maps a child's bounds into its scrolling container's coordinates, but only while both layers are
 * attached.
 */
package unnamed;

/**
 * A child's request to be shown by its scrolling container: owner keeps the container's view
 * and coordinator is the container's layer once it is placed.
 */
public final class BringIntoViewRequest {
    public final BringIntoViews owner;
    /**
     * Null until the container is placed; computeBounds returns null meanwhile.
     */
    public Coordinator coordinator;

    public BringIntoViewRequest(BringIntoViews owner) {
        this.owner = owner;
    }

    /**
     * The bounds from boundsProvider (in child's coordinates) in those of the container; null
     * while either is not attached or there are no bounds.
     */
    public static Bounds computeBounds(BringIntoViewRequest request, Coordinator child, ValueProvider boundsProvider) {
        Coordinator container = request.coordinator;
        if (container == null || !container.isAttached() || !child.isAttached()) {
            return null;
        }
        Bounds local = (Bounds) boundsProvider.getValue();
        if (local == null) {
            return null;
        }
        // Local bounds 0,0,5,5 in a child whose placement starts at 10,20 become 10,20,15,25.
        Bounds placed = container.boundsIn(child, false);
        return local.translate(DrawScope.pack(placed.left, placed.top));
    }
}

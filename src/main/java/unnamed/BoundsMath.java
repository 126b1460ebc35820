/*
 * Rounds float bounds outward to whole pixels, so left 1.5 and right 3.2 become left 1 and right
 * 4.
 */
package unnamed;

public final class BoundsMath {
    private BoundsMath() {
    }

    /** The smallest whole-pixel rectangle that holds bounds. */
    public static IntBounds roundOut(Bounds bounds) {
        return new IntBounds((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom));
    }
}

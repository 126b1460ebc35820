/*
 * Immutable, with edges in the caller's units; nothing checks that left ≤ right or top ≤ bottom.
 */
package unnamed;

/** A rectangle by its four edges. */
public final class Rect2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

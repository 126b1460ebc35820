/*
 * Holds four float edges that cannot change after construction, so a copy taken at one moment
 * stays as it was taken.
 */
package unnamed;

/**
 * The four edges of bounds, copied at one moment.
 */
public final class BoundsSnapshot {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsSnapshot(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

/*
 * An immutable SVG view box; right and bottom are derived from the corner plus the size.
 */
package unnamed;

/** An SVG box: its top-left corner and its size in user units. */
public final class ViewBox {
    public final float minX;
    public final float minY;
    public final float width;
    public final float height;

    public ViewBox(float minX, float minY, float width, float height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }

    /**
     * Example: minX 10 and width 100 give 110.
     */
    public float getRight() {
        return minX + width;
    }

    public float getBottom() {
        return minY + height;
    }
}

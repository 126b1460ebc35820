/*
 * An immutable float rectangle with helpers that build or move it from packed longs, whose high 32
 * bits hold the bits of the x float and whose low 32 bits hold those of the y float. equals
 * compares each side with Float.compare, which matches hashCode.
 */
package unnamed;

/**
 * A rectangle in float pixels: left and top inclusive, right and bottom exclusive.
 */
public final class Bounds {
    /**
     * The zero-size rectangle at the origin, returned where a node has no bounds.
     */
    public static final Bounds EMPTY = new Bounds(0.0F, 0.0F, 0.0F, 0.0F);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The rectangle of an integer Rect. */
    public Bounds(android.graphics.Rect rect) {
        this(rect.left, rect.top, rect.right, rect.bottom);
    }

    public float getWidth() {
        // The sides are not ordered here, so width and height can be negative.
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    /** The rectangle at offset (packed float x high, y low) of size (packed float width, height). */
    public static Bounds rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        // The int cast keeps the low 32 bits, which are the y float's bits, while shifting right
        // by 32 first gives the x float's bits.
        float top = Float.intBitsToFloat((int) offset);
        // For example, offset (10, 20) with size (30, 40) gives left 10, top 20, right 40 and
        // bottom 60.
        return new Bounds(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    /** This rectangle moved by offset, a packed pair of float x (high) and y (low). */
    public Bounds translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        // Both edges on each axis move by the same amount, so width and height stay the same.
        return new Bounds(left + dx, top + dy, right + dx, bottom + dy);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds o = (Bounds) other;
        return Float.compare(left, o.left) == 0 && Float.compare(top, o.top) == 0
                && Float.compare(right, o.right) == 0 && Float.compare(bottom, o.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}

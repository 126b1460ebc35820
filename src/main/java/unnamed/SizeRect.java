/*
 * An immutable pixel rectangle; its width and height are derived from the edges on each call.
 */
package unnamed;

/**
 * A rectangle of whole pixels; right and bottom are exclusive edges.
 */
public final class SizeRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SizeRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int width() {
        // No +1 is needed because right is exclusive: left 10 and right 30 give 20. A right edge
        // below the left one gives a negative width.
        return this.right - this.left;
    }

    public final int height() {
        return this.bottom - this.top;
    }
}

/*
 * Holds two rounded shapes that are built once and shared, plus a factory that builds a new
 * RoundedCornerShape on every call.
 */
package unnamed;

/**
 * Factories of shapes.
 */
public class Shapes {
    /** A circle: corners rounded by half the shorter side, as no radius can round them more. */
    public static final RoundedCornerShape circle = new RoundedCornerShape(Float.POSITIVE_INFINITY);
    /** The corners of list rows and cards. */
    public static final RoundedCornerShape ROUNDED = new RoundedCornerShape(12.0F);

    protected Shapes() {
    }

    /** Corners rounded by radius dp. */
    public static RoundedCornerShape rounded(float radius) {
        return new RoundedCornerShape(radius);
    }
}

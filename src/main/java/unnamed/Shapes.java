package unnamed;

/**
 * Factories of shapes.
 */
public class Shapes {
    protected Shapes() {
    }

    /** Corners rounded by radius dp. */
    public static RoundedCornerShape rounded(float radius) {
        return new RoundedCornerShape(radius);
    }
}

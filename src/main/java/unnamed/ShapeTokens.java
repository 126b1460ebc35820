/*
 * Maps a token number to a rounded-corner shape by indexing RADII; every call builds a fresh shape
 * through Shapes.rounded.
 */
package unnamed;

/**
 * Shape tokens, by size of their corners. The theme sets no shapes of its own, so each token
 * resolves to its default: corners of 4, 8, 12, 16 and 28 dp from EXTRA_SMALL to EXTRA_LARGE.
 */
public class ShapeTokens {
    public static final int EXTRA_SMALL = 0;
    public static final int SMALL = 1;
    public static final int MEDIUM = 2;
    public static final int LARGE = 3;
    public static final int EXTRA_LARGE = 4;

    /**
     * Indexed by the token constants; for example, MEDIUM (2) gives 12 dp.
     */
    private static final float[] RADII = {4.0F, 8.0F, 12.0F, 16.0F, 28.0F};

    protected ShapeTokens() {
    }

    public static Shape resolve(int token, Composer composer) {
        // Tokens outside 0 to 4, such as 5 or -1, throw IllegalArgumentException.
        if (token < 0 || token >= RADII.length) {
            throw new IllegalArgumentException("Unknown shape token " + token);
        }
        return Shapes.rounded(RADII[token]);
    }
}

/*
 * Holds the int codes of path fill types. The private constructor keeps the holder from being
 * instantiated.
 */
package unnamed;

/**
 * The fill types of vector paths: 0 fills by the non-zero winding rule, 1 by the even-odd rule.
 */
public final class FillTypes {
    public static final int nonZero = 0;
    public static final int evenOdd = 1;
    /** The fill type of a path that gives none. */
    public static final int defaultType = nonZero;

    private FillTypes() {
    }
}

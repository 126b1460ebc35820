/*
 * Thin wrappers over ColorValue and Math.round for colours and pixel sizes.
 */
package unnamed;

/**
 * Static helpers for packed colours and pixel sizes.
 */
public class ChannelFactory {
    protected ChannelFactory() {
    }

    /** The packed colour of an ARGB value given as a long (0xAARRGGBB), alpha included. */
    public static long applyAlpha(long argb) {
        // The int cast keeps only the low 32 bits, so 0xFF336699L keeps its alpha of FF.
        return ColorValue.fromArgb((int) argb);
    }

    public static int toArgb(long color) {
        return ColorValue.toArgb(color);
    }

    /** px rounded to whole pixels. */
    public static int roundToPx(float px) {
        // Math.round rounds halves up: 2.5 gives 3, and -2.5 gives -2.
        return Math.round(px);
    }
}

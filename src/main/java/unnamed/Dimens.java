/*
 * Shared dp constants read statically by layout code. A placeholder row with padding takes 4 + 48
 * + 4 = 56 dp.
 */
package unnamed;

/**
 * Standard sizes of the UI, in dp.
 */
public class Dimens {
    /** The side of an icon. */
    public static final float iconSize = 24.0F;
    /** The space kept on each side of a padded slot. */
    public static final float spacing = 16.0F;
    /** The space above and below a placeholder list row. */
    public static final float ROW_PADDING = 4.0F;
    /** The height of a placeholder list row. */
    public static final float ROW_HEIGHT = 48.0F;

    protected Dimens() {
    }
}

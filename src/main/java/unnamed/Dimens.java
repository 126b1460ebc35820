package unnamed;

/**
 * Standard sizes of the UI, in dp.
 */
public class Dimens {
    /** The side of an icon. */
    public static final float iconSize = 24.0F;
    /** The space kept on each side of a padded slot. */
    public static final float spacing = 16.0F;

    protected Dimens() {
    }
}

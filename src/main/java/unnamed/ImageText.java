/*
 * Extends ComposeUnits and adds sp, which builds a packed text unit through TextUnitUtils.fromInt.
 */
package unnamed;

/**
 * The ComposeUnits image composable, with the sp text unit.
 */
public class ImageText extends ComposeUnits {
    protected ImageText() {
    }

    /** The text unit of value sp. */
    public static long sp(int value) {
        return TextUnitUtils.fromInt(value);
    }
}

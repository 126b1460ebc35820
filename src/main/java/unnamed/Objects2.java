/*
 * Holds three dialog text styles as shared constants. Each is a copy of TextStyleSpec.DEFAULT with
 * its own font size and a second sp value of 32 or 20.
 */
package unnamed;

/**
 * Another name of the EqualsUtil holder.
 */
public class Objects2 extends EqualsUtil {
    /** The dialog title's text style: 24 sp. */
    public static final TextStyleSpec CENTER = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, TextUnitUtils.sp(24), null, null, 0L, 0, TextUnitUtils.sp(32), 61);
    /** The dialog text's text style: 14 sp. */
    public static final TextStyleSpec END = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, TextUnitUtils.sp(14), null, null, 0L, 0, TextUnitUtils.sp(20), 61);
    /** The dialog buttons' text style: 14 sp, medium weight. */
    public static final TextStyleSpec BOTTOM = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, TextUnitUtils.sp(14), null, FontWeightValue.medium, 0L, 0, TextUnitUtils.sp(20), 53);

    /**
     * The only constructor is protected, so the class can be extended but not created from outside
     * its package or subclasses.
     */
    protected Objects2() {
    }
}

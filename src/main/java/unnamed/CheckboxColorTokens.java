/*
 * Holds only static constants that map each part of a checkbox to a colour role. It has no state
 * and no methods.
 */
package unnamed;

/**
 * The colour roles (ColorRoles constants) a checkbox is drawn in.
 */
public class CheckboxColorTokens {
    /** The tick on a checked box. */
    public static final int checkmarkRole = ColorRoles.ON_PRIMARY;
    /** The fill and border of a checked box. */
    public static final int selectedRole = ColorRoles.PRIMARY;
    /** Every part of a disabled checked or indeterminate box, before its alpha. */
    public static final int disabledRole = ColorRoles.ON_SURFACE;
    /** The border of an unchecked box. */
    public static final int uncheckedOutlineRole = ColorRoles.ON_SURFACE_VARIANT;
    /** The border of a disabled unchecked box, before its alpha. */
    public static final int disabledUncheckedOutlineRole = ColorRoles.ON_SURFACE;

    /**
     * Protected, so the class cannot be created from outside but can still be subclassed.
     */
    protected CheckboxColorTokens() {
    }
}

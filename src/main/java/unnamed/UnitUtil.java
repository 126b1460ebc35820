/*
 * Adds one mutable static icon to the text-unit helpers.
 */
package unnamed;

/**
 * The text-unit helpers, with the star icon of the favourites editor, built on first use.
 */
public class UnitUtil extends TextUnitUtils {
    /**
     * Null until it is first assigned.
     */
    public static IconSpec starIcon;

    protected UnitUtil() {
    }
}

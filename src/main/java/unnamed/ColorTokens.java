/*
 * A static helper that joins the composition's current scheme to the ColorRoles lookup.
 */
package unnamed;

/**
 * Colour tokens: a colour role resolved against the colour scheme of the composition.
 */
public class ColorTokens {
    protected ColorTokens() {
    }

    /** The colour of role, one of the ColorRoles constants, in the current scheme. */
    public static long resolve(int role, Composer composer) {
        // The value under ColorRoles.key is cast to TextStyleHolder, so a provider of any other
        // type makes this throw ClassCastException.
        return ColorRoles.resolve((TextStyleHolder) composer.consume(ColorRoles.key), role);
    }
}

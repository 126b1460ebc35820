/*
 * Maps integer role ids to the fields of a TextStyleHolder scheme, and supplies
 * TextStyleHolder.appDefault() as the fallback value of key. ColorTokens reads the current scheme
 * through key and passes it, with a role id, to resolve. The ids are plain ints, so any int
 * compiles as a role and only resolve checks them.
 */
package unnamed;

/**
 * Reads the colours of the theme's colour scheme by role. The instance is the default of key: the
 * app's scheme, where no theme provides one.
 */
public final class ColorRoles implements ValueProvider {
    /** The colour scheme (a TextStyleHolder) of the composition. */
    public static final CompositionLocal key = new CompositionLocal(new ColorRoles());

    /**
     * Role ids run from 0 to 23 without gaps, and each has exactly one case in resolve; a new role
     * needs both a constant here and a case there, or resolve throws for it.
     */
    public static final int PRIMARY = 0;
    public static final int ON_PRIMARY = 1;
    public static final int PRIMARY_CONTAINER = 2;
    public static final int ON_PRIMARY_CONTAINER = 3;
    public static final int SECONDARY = 4;
    public static final int ON_SECONDARY = 5;
    public static final int SECONDARY_CONTAINER = 6;
    public static final int ON_SECONDARY_CONTAINER = 7;
    public static final int TERTIARY = 8;
    public static final int ON_TERTIARY = 9;
    public static final int TERTIARY_CONTAINER = 10;
    public static final int ON_TERTIARY_CONTAINER = 11;
    public static final int ERROR = 12;
    public static final int ON_ERROR = 13;
    public static final int ERROR_CONTAINER = 14;
    public static final int ON_ERROR_CONTAINER = 15;
    public static final int SURFACE = 16;
    public static final int ON_SURFACE = 17;
    public static final int SURFACE_VARIANT = 18;
    public static final int ON_SURFACE_VARIANT = 19;
    public static final int OUTLINE = 20;
    public static final int OUTLINE_VARIANT = 21;
    public static final int INVERSE_SURFACE = 22;
    /**
     * INVERSE_ON_SURFACE is the last id; 24 and anything above, and every negative id, reach the
     * default case of resolve.
     */
    public static final int INVERSE_ON_SURFACE = 23;

    /** The colour of role (one of the constants above) in scheme. */
    public static long resolve(TextStyleHolder scheme, int role) {
        // Example: resolve(scheme, 4) returns scheme.secondary, and resolve(scheme, 23) returns
        // scheme.inverseOnSurface; an unknown id throws IllegalArgumentException rather than
        // falling back to some colour, so a wrong role shows up at once.
        switch (role) {
            case PRIMARY: return scheme.primary;
            case ON_PRIMARY: return scheme.onPrimary;
            case PRIMARY_CONTAINER: return scheme.primaryContainer;
            case ON_PRIMARY_CONTAINER: return scheme.onPrimaryContainer;
            case SECONDARY: return scheme.secondary;
            case ON_SECONDARY: return scheme.onSecondary;
            case SECONDARY_CONTAINER: return scheme.secondaryContainer;
            case ON_SECONDARY_CONTAINER: return scheme.onSecondaryContainer;
            case TERTIARY: return scheme.tertiary;
            case ON_TERTIARY: return scheme.onTertiary;
            case TERTIARY_CONTAINER: return scheme.tertiaryContainer;
            case ON_TERTIARY_CONTAINER: return scheme.onTertiaryContainer;
            case ERROR: return scheme.error;
            case ON_ERROR: return scheme.onError;
            case ERROR_CONTAINER: return scheme.errorContainer;
            case ON_ERROR_CONTAINER: return scheme.onErrorContainer;
            case SURFACE: return scheme.surface;
            case ON_SURFACE: return scheme.onSurface;
            case SURFACE_VARIANT: return scheme.surfaceVariant;
            case ON_SURFACE_VARIANT: return scheme.onSurfaceVariant;
            case OUTLINE: return scheme.outline;
            case OUTLINE_VARIANT: return scheme.outlineVariant;
            case INVERSE_SURFACE: return scheme.inverseSurface;
            case INVERSE_ON_SURFACE: return scheme.inverseOnSurface;
            default: throw new IllegalArgumentException("Unknown colour role " + role);
        }
    }

    @Override
    public Object getValue() {
        // Returns whatever TextStyleHolder.appDefault() gives, read on each call and not stored in
        // this class.
        return TextStyleHolder.appDefault();
    }
}

/*
 * Serves one MaterialColorScheme, built from three ThemeColors values, as the fallback of
 * LocalColorScheme, and maps a ColorToken to a field of a scheme.
 */
package unnamed;

/**
 * The composition's colour scheme: LocalColorScheme, whose default is the app's theme (made from
 * ThemeColors), and the colour of a role in a scheme.
 */
public final class ColorSchemes implements ValueProvider {
    /**
     * Built once when the class is initialised, so getValue hands out the same instance on every
     * call.
     */
    public static final MaterialColorScheme appScheme = new MaterialColorScheme(ThemeColors.primaryColor, ThemeColors.title, ThemeColors.textPrimary);
    public static final CompositionLocal LocalColorScheme = new CompositionLocal(new ColorSchemes());

    private ColorSchemes() {
    }

    @Override
    public Object getValue() {
        return appScheme;
    }

    public static long fromToken(MaterialColorScheme scheme, ColorToken token) {
        switch (token) {
            case SECONDARY_CONTAINER:
                return scheme.secondaryContainer;
            case ON_SECONDARY_CONTAINER:
                return scheme.onSecondaryContainer;
            // Every token other than the two container roles, today only ON_SURFACE, takes
            // onSurface; a new enum constant would also land here without any error.
            default:
                return scheme.onSurface;
        }
    }
}

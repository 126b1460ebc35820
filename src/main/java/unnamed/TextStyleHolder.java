/*
 * Stores twenty-four packed colours, mostly in pairs of a role and the colour drawn on it, all set
 * once in the constructor. appDefault fills them from ThemeColors and fixed ARGB values. The two
 * mutable cache fields start null and hold colour sets derived from this scheme, so each set is
 * built once per instance instead of on every use.
 */
package unnamed;

/**
 * The theme's colour scheme: one packed colour per colour role, plus the text-field colours built
 * from it, cached in colorScheme once TaggedPolicy.resolveColorScheme has made them.
 */
public final class TextStyleHolder {
    /**
     * Every role is a packed colour long as ColorValue makes, not an ARGB int; appDefault converts
     * its fixed values through ColorValue.fromArgb.
     */
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long error;
    public final long onError;
    public final long errorContainer;
    public final long onErrorContainer;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long outline;
    public final long outlineVariant;
    public final long inverseSurface;
    public final long inverseOnSurface;

    /** The text-field colours of this scheme; null until first resolved. */
    public ColorScheme colorScheme;

    /** The checkbox colours of this scheme; null until AppUiUtils.resolveDefaultTextStyle makes them. */
    public TextStyleResult cachedColors;

    /**
     * Parameters follow the field order exactly. With twenty-four longs of one type, two swapped
     * arguments still compile, so a call must keep this order.
     */
    public TextStyleHolder(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary,
            long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer,
            long error, long onError, long errorContainer, long onErrorContainer, long surface, long onSurface, long surfaceVariant,
            long onSurfaceVariant, long outline, long outlineVariant, long inverseSurface, long inverseOnSurface) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.inverseSurface = inverseSurface;
        this.inverseOnSurface = inverseOnSurface;
    }

    /** The app's dark scheme, on the brand colours of ThemeColors. */
    public static TextStyleHolder appDefault() {
        // onTertiary is black while onPrimary, onSecondary and onError are white. The surface pair
        // and its inverse swap colours: surface is panel on textPrimary, and inverseSurface is
        // textPrimary with panel on it. surfaceVariant takes ThemeColors.surface with textMuted
        // drawn on it.
        return new TextStyleHolder(ThemeColors.primaryColor, ColorValue.white, ColorValue.fromArgb(0xFF1F3A80), ColorValue.fromArgb(0xFFDCE4FF),
                ThemeColors.secondaryColor, ColorValue.white, ColorValue.fromArgb(0xFF3E2A63), ColorValue.fromArgb(0xFFEADDFF),
                ThemeColors.accentColor, ColorValue.black, ColorValue.fromArgb(0xFF004F58), ColorValue.fromArgb(0xFFB2EBF2),
                ThemeColors.danger, ColorValue.white, ColorValue.fromArgb(0xFF8C1D18), ColorValue.fromArgb(0xFFF9DEDC),
                ThemeColors.panel, ThemeColors.textPrimary, ThemeColors.surface, ThemeColors.textMuted,
                ColorValue.fromArgb(0xFF5F6368), ThemeColors.divider, ThemeColors.textPrimary, ThemeColors.panel);
    }
}

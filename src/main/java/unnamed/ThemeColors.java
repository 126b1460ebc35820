/*
 * Holds the colours as static packed longs, built once from ARGB ints. Most names are aliases of a
 * small set of base colours, so each screen's palette follows the base it points at. Every literal
 * here has full alpha.
 */
package unnamed;

/**
 * The app's theme colours, packed: the brand colours (primary, secondary, accent), the text
 * colours and the ring around the user's own avatar.
 */
public class ThemeColors {
    /**
     * Each base colour is made by ColorValue.fromArgb during class initialisation, so it is not a
     * compile-time constant, and the aliases below read the stored field.
     */
    public static final long primaryColor = ColorValue.fromArgb(0xFF4C7DFF);
    public static final long secondaryColor = ColorValue.fromArgb(0xFF7E57C2);
    public static final long accentColor = ColorValue.fromArgb(0xFF26C6DA);
    public static final long textPrimary = ColorValue.fromArgb(0xFFECEFF1);
    public static final long textMuted = ColorValue.fromArgb(0xFF9AA0A6);
    /**
     * Aliases must stay below the field they copy: a static final set by a method call is assigned
     * in declaration order, and an alias placed above its source would read 0.
     */
    public static final long avatarBorder = primaryColor;
    /** Headings and the selected tab. */
    public static final long title = ColorValue.fromArgb(0xFFFFFFFF);
    /** Destructive actions and the clipping part of the level meter. */
    public static final long danger = ColorValue.fromArgb(0xFFEF5350);
    /** The level meter while the voice is active. */
    public static final long active = ColorValue.fromArgb(0xFF66BB6A);
    /** Section headers, footers and separator lines. */
    public static final long divider = ColorValue.fromArgb(0xFF2B3038);
    /** Text-field backgrounds. */
    public static final long surface = ColorValue.fromArgb(0xFF22262D);
    /** Panels laid over the screen. */
    public static final long panel = ColorValue.fromArgb(0xFF1A1D22);
    /** The top and bottom of the welcome screen's background gradient. */
    public static final long gradientTop = ColorValue.fromArgb(0xFF1C2540);
    /**
     * Also the screens' background, through the background alias.
     */
    public static final long gradientBottom = ColorValue.fromArgb(0xFF111318);
    /** The welcome screen's app name and headline. */
    public static final long titleText = title;
    /** The small spaced line under the app name. */
    public static final long taglineText = accentColor;
    /** The welcome screen's explanatory lines. */
    public static final long bodyText = textMuted;
    /** The voice panels' colours: the app header, option chips, panels, cards and warnings. */
    public static final long primary = primaryColor;
    public static final long accent = accentColor;
    public static final long secondaryText = textMuted;
    public static final long iconTint = textPrimary;
    public static final long dividerColor = divider;
    public static final long headerBackground = panel;
    public static final long panelBackground = panel;
    /**
     * cardBackground, optionBorder, warningColor and linkText are colours of their own; the others
     * in this group reuse base colours.
     */
    public static final long cardBackground = ColorValue.fromArgb(0xFF1E2228);
    public static final long selectedColor = primaryColor;
    public static final long optionBackground = surface;
    public static final long optionBorder = ColorValue.fromArgb(0xFF3A404A);
    public static final long warningColor = ColorValue.fromArgb(0xFFFFB74D);
    public static final long linkText = ColorValue.fromArgb(0xFF8AB4F8);
    /** The tint of the stream screen's controls, and of its sound control while the sound is off. */
    public static final long defaultColor = title;
    /**
     * The sound control takes the danger colour while the sound is off, so changing danger also
     * changes this, DANGER and error.
     */
    public static final long mutedColor = danger;
    /** The fill and the edge of a dropdown menu. */
    public static final long menuBackground = surface;
    /**
     * A dropdown's edge matches the option chips' border.
     */
    public static final long menuBorder = optionBorder;
    /** The screens' background. */
    public static final long background = gradientBottom;
    /** Text and icons on the app's bars, menus and pickers. */
    public static final long contentColor = textPrimary;
    /** The refresh buttons of the server list and of the friend list. */
    public static final long serverIconColor = accentColor;
    public static final long friendIconColor = accentColor;
    /** The home screen's colours: links and progress, warnings, secondary and hint text, tracks. */
    public static final long ACCENT = accentColor;
    /**
     * The upper-case names repeat base colours for the home screen; only SUBTLE is a new colour.
     */
    public static final long DANGER = danger;
    public static final long MUTED = textMuted;
    public static final long SUBTLE = ColorValue.fromArgb(0xFF6F757D);
    public static final long SURFACE = surface;
    /** The update panel's colours: headings, body text, hints, success and error messages. */
    public static final long heading = title;
    /**
     * The update panel's success is the active meter colour, and error is danger.
     */
    public static final long body = textPrimary;
    public static final long muted = textMuted;
    public static final long success = active;
    public static final long error = danger;
    /** The index of the colour theme in use; the dark theme, 0, is the only one. */
    public static int themeIndex;

    /**
     * The constructor is protected: the class is used through its static fields, and subclasses
     * may still be declared.
     */
    protected ThemeColors() {
    }
}

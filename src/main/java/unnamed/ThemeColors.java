package unnamed;

/**
 * The app's theme colours, packed: the brand colours (primary, secondary, accent), the text
 * colours and the ring around the user's own avatar.
 */
public class ThemeColors {
    public static final long primaryColor = ColorValue.fromArgb(0xFF4C7DFF);
    public static final long secondaryColor = ColorValue.fromArgb(0xFF7E57C2);
    public static final long accentColor = ColorValue.fromArgb(0xFF26C6DA);
    public static final long textPrimary = ColorValue.fromArgb(0xFFECEFF1);
    public static final long textMuted = ColorValue.fromArgb(0xFF9AA0A6);
    public static final long avatarBorder = primaryColor;

    protected ThemeColors() {
    }
}

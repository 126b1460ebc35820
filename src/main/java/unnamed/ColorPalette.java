package unnamed;

/**
 * Another name of the ThemeColors holder.
 */
public class ColorPalette extends ThemeColors {
    protected ColorPalette() {
    }
}

/*
 * An empty subclass, so ThemeColors members can be reached under this name, as in
 * Palette.titleText.
 */
package unnamed;

/**
 * Another name of the ThemeColors holder.
 */
public class Palette extends ThemeColors {
    protected Palette() {
    }
}

/*
 * An empty subclass: every member it offers is inherited from ThemeColors.
 */
package unnamed;

/**
 * Another name of the ThemeColors holder.
 */
public class ColorDefaults extends ThemeColors {
    protected ColorDefaults() {
    }
}

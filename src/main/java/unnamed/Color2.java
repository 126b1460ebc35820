/*
 * An empty subclass: every member it offers is inherited from ThemeColors.
 */
package unnamed;

/**
 * Another name of the app's ThemeColors.
 */
public class Color2 extends ThemeColors {
    protected Color2() {
    }
}

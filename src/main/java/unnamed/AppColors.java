/*
 * Adds no members; everything it offers comes from ThemeColors.
 */
package unnamed;

/**
 * Another name of the ThemeColors holder.
 */
public class AppColors extends ThemeColors {
    protected AppColors() {
    }
}

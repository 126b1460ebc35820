/*
 * Exposes the ThemeColors holder under a second class name.
 */
package unnamed;

/**
 * Another name of the ThemeColors holder.
 */
public class ComposeColors extends ThemeColors {
    protected ComposeColors() {
    }
}

package unnamed;

/**
 * Another name of the ThemeColors holder.
 */
public class Sizes extends ThemeColors {
    protected Sizes() {
    }
}

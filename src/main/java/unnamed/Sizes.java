/*
 * Adds one alias to what it inherits from ThemeColors; FILL_MAX_SIZE is the same object as
 * SizeModifiers.FILL_MAX_SIZE.
 */
package unnamed;

/**
 * Another name of the ThemeColors holder.
 */
public class Sizes extends ThemeColors {
    /** SizeModifiers.FILL_MAX_SIZE, under the name the call screen's chat pane takes it by. */
    public static final FillElement FILL_MAX_SIZE = SizeModifiers.FILL_MAX_SIZE;

    protected Sizes() {
    }
}

/*
 * Supplies the default selection colours for the composition local key.
 */
package unnamed;

/**
 * The colours of text selection handed down the composition. The instance is the default of key:
 * handles in the primary colour over a background of it at 40 % alpha.
 */
public final class ContentColorLocal implements ValueProvider {
    /** The SelectionColors of the composition. */
    public static final CompositionLocal key = new CompositionLocal(new ContentColorLocal());

    @Override
    public Object getValue() {
        // A new SelectionColors is built on each read, with handles in primaryColor and a
        // background of the same colour at alpha 0.4.
        return new SelectionColors(ThemeColors.primaryColor, ColorValue.withAlpha(0.4F, ThemeColors.primaryColor));
    }
}

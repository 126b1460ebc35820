/*
 * Each getValue call builds a new ColorValue from the same ARGB constant. The single private
 * instance serves as the default provider of LocalHighlightColor.
 */
package unnamed;

/**
 * The colour that links and other highlighted text take where nothing provides another: a blue.
 */
public final class HighlightColors implements ValueProvider {
    public static final CompositionLocal LocalHighlightColor = new CompositionLocal(new HighlightColors());

    private HighlightColors() {
    }

    @Override
    public final Object getValue() {
        return new ColorValue(ColorValue.fromArgb(0xFF1565C0));
    }
}

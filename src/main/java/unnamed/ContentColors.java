/*
 * Supplies the default content colour through the composition local LocalContentColor.
 */
package unnamed;

/**
 * The colour that content such as text and icons takes where it names none; black unless a
 * surface provides another.
 */
public final class ContentColors implements ValueProvider {
    /**
     * Reads of this local get a black ColorValue until a provider such as ContentLayout.Content
     * supplies another.
     */
    public static final CompositionLocal LocalContentColor = new CompositionLocal(new ContentColors());

    private ContentColors() {
    }

    @Override
    public final Object getValue() {
        // Each read makes a fresh ColorValue wrapping ColorValue.black.
        return new ColorValue(ColorValue.black);
    }
}

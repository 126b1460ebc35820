/*
 * Two composable helpers: one reads the surrounding text style and overlays a given one, the other
 * provides a colour and a style around content.
 */
package unnamed;

/** Text styles resolved against the composition, and content run with a text style. */
public final class Remember {
    private Remember() {
    }

    /**
     * The text style of the surrounding content (LocalTextStyle) with every value that style
     * specifies taken from style.
     */
    public static TextStyleSpec rememberState(TextStyleSpec style, Composer composer) {
        // The consumed value is cast to TextStyleSpec, so LocalTextStyle must hold one.
        return ((TextStyleSpec) composer.consume(ComposeComponents.LocalTextStyle)).merge(style);
    }

    /** Runs content with color as its content colour and style as its text style. */
    public static void placeContent(long color, TextStyleSpec style, TrackedComposable content, Composer composer, int changed) {
        ProvidedValue[] values = {
            ContentColors.LocalContentColor.provides(new ColorValue(color)),
            ComposeComponents.LocalTextStyle.provides(style)
        };
        // startProviders and endProviders must stay paired around the content call.
        composer.startProviders(values);
        // Each parameter has a 3-bit changed slot after bit 0: color has bits 1 to 3, style has 4
        // to 6 and content has 7 to 9. Shifting by 6 and masking with 0xe moves content's bits
        // down into the first slot, the one content reads for itself.
        content.invoke(composer, Integer.valueOf(changed >> 6 & 0xe));
        composer.endProviders();
    }
}

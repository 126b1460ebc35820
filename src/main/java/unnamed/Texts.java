/*
 * Two static entry points that forward every argument unchanged to the inherited RenderText
 * composable.
 */
package unnamed;

/**
 * The ComposeComponents text composable, under the name the voice panels call it by.
 */
public class Texts extends ComposeComponents {
    protected Texts() {
    }

    /**
     * Passes all arguments straight to RenderText, including the composer and the changed,
     * changed1 and defaults bit masks, which must be the ones the calling composition supplied.
     */
    public static void text(String text, ComposeModifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeightValue fontWeight,
            long letterSpacing, TextDecorationValue textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        RenderText(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Same forwarding as text, under a second name; the two behave identically.
     */
    public static void render(String text, ComposeModifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeightValue fontWeight,
            long letterSpacing, TextDecorationValue textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        RenderText(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }
}

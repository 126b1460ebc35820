/*
 * Plain-text entry points check the line limits, then emit a box whose modifier chain ends with a
 * TextElement carrying the text settings. basicText wraps its string in TextContent and passes
 * neither a layout callback nor inline content.
 */
package unnamed;

import java.util.Map;

/**
 * Text without theming: a layout node whose TextElement lays out, sizes and draws the text.
 */
public final class BasicTextComposables {
    private BasicTextComposables() {
    }

    public static void basicText(String text, ComposeModifier modifier, TextStyleSpec style, int overflow, boolean softWrap,
            int maxLines, int minLines, Composer composer, int changed, int defaults) {
        basicAnnotatedText(new TextContent(text), modifier, style, null, overflow, softWrap, maxLines, minLines, null,
                composer, changed, defaults);
    }

    /**
     * inlineContent is accepted for its callers; text with placeholders is laid out without
     * them.
     */
    public static void basicAnnotatedText(TextContent text, ComposeModifier modifier, TextStyleSpec style,
            ActionCallback2 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent,
            Composer composer, int changed, int defaults) {
        // For example, minLines 2 with maxLines 1 throws, and so does minLines 0; maxLines equal
        // to minLines is allowed.
        if (minLines < 1 || maxLines < minLines) {
            throw new IllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines
                    + " must be greater than zero and minLines must not exceed maxLines");
        }
        // A null modifier falls back to ModifierRoot.INSTANCE, so then always has a receiver.
        ComposeModifier base = modifier != null ? modifier : ModifierRoot.INSTANCE;
        // The text element goes last in the chain, after the caller's modifiers, and BoxUtil.box
        // gets the composer with a changed value of zero.
        BoxUtil.box(base.then(new TextElement(text, style, overflow, softWrap, maxLines, minLines, onTextLayout)),
                composer, 0);
    }
}

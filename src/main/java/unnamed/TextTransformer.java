/*
 * Interface with one method that turns TextContent into TransformedText for display.
 */
package unnamed;

/**
 * Changes how a text field's text is shown (a password's dots, say) without changing the text;
 * the result maps offsets between the text and what is shown.
 */
public interface TextTransformer {
    TransformedText create(TextContent text);
}

/*
 * Only result can change. source stays the text first given, so both texts are at hand while
 * styles are set.
 */
package unnamed;

/**
 * Where a link restyles its text: source is the text as given, result the text with the styles
 * set so far (source until a style is set).
 */
public final class LinkStyleScope {
    public final TextContent source;
    public TextContent result;

    public LinkStyleScope(TextContent source) {
        this.source = source;
        this.result = source;
    }
}

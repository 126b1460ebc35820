/*
 * Holds one mutable TextContent reference that successive transforms read and overwrite.
 */
package unnamed;

/**
 * The text that the queued transforms of a TextSourceHolder restyle one after another; each
 * transform replaces text with its restyled copy.
 */
public final class TextEditBuffer {
    public TextContent text;

    public TextEditBuffer(TextContent text) {
        this.text = text;
    }
}

/*
 * Value pair of text content and an offset mapping, with equality, hashing and printing based on
 * both fields.
 */
package unnamed;

public final class TransformedText {
    public final TextContent text;
    public final EditorConfig offsetMapping;

    public TransformedText(TextContent textContent, EditorConfig editorConfig) {
        this.text = textContent;
        this.offsetMapping = editorConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TransformedText) {
                TransformedText transformedText = (TransformedText) other;
                // text goes through EqualsUtil.areEqual, but offsetMapping.equals is called
                // directly, so offsetMapping must not be null here.
                return EqualsUtil.areEqual(this.text, transformedText.text) && this.offsetMapping.equals(transformedText.offsetMapping);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * text hash + offsetMapping hash and dereferences both fields, so neither
        // may be null when hashing.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}

/*
 * Keeps the transform list alongside the current text. text is public and mutable, so each new
 * result can replace it in place.
 */
package unnamed;

/**
 * Text whose styles come from transforms queued while it is composed: the transforms run in
 * order on a TextEditBuffer, and text keeps what they last produced.
 */
public final class TextSourceHolder {
    public final SnapshotList transforms = new SnapshotList();
    public TextContent text;

    public TextSourceHolder(TextContent text) {
        this.text = text;
    }
}

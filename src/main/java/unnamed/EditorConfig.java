package unnamed;

/**
 * Maps offsets between a text field's shown text and the text it edits, which a visual
 * transformation may make differ.
 */
public interface EditorConfig {
    /** The offset in the edited text of offset in the shown text. */
    int toOriginal(int offset);

    /** The offset in the shown text of offset in the edited text. */
    int toTransformed(int offset);
}

/*
 * A hook that subclasses override to change the shown string; the base class returns the text
 * unchanged.
 */
package unnamed;

/**
 * How a text field shows its text; NONE shows it as it is. A transform keeps the length of the
 * text, so offsets in the shown text are offsets in the text itself.
 */
public class VisualTransformSpec {
    /**
     * The base class itself, used as the no-change transform.
     */
    public static final VisualTransformSpec NONE = new VisualTransformSpec();

    /** The text to show for text. */
    public String filter(String text) {
        return text;
    }
}

/*
 * Immutable pair holding a display string and the value it stands for.
 */
package unnamed;

/**
 * A value and the text it is shown by.
 */
public final class TextValue {
    public final String text;
    public final Object value;

    public TextValue(String text, Object value) {
        this.text = text;
        this.value = value;
    }
}

/*
 * Holds decoration flags as an int compared by value, so a fresh TextDecorationValue(3) equals any
 * other with value 3, and the hash is the flag value itself.
 */
package unnamed;

/**
 * A line drawn with text, as bit flags: 0 none, 1 underline, 2 line through, 3 both.
 */
public final class TextDecorationValue {
    public static final TextDecorationValue None = new TextDecorationValue(0);
    public static final TextDecorationValue Underline = new TextDecorationValue(1);
    public static final TextDecorationValue LineThrough = new TextDecorationValue(2);

    public final int value;

    public TextDecorationValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextDecorationValue && ((TextDecorationValue) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}

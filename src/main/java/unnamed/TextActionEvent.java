/*
 * Wraps an action code as a value: two events are equal exactly when their codes match, and the
 * hash follows the code.
 */
package unnamed;

/**
 * An input-method action (done, next, search, ...) as the text field receives it: its action code.
 */
public final class TextActionEvent {
    public final int value;

    public TextActionEvent(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextActionEvent && ((TextActionEvent) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TextActionEvent(value=" + this.value + ')';
    }
}

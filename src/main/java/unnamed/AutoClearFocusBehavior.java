/*
 * Immutable wrapper around one int value, with equality, hashing and text form all taken from that
 * value.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Null and objects of other types fail the instanceof test, so equals returns false for
        // them.
        if (!(other instanceof AutoClearFocusBehavior)) return false;
        return this.value == ((AutoClearFocusBehavior) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ConcatFormatter.wrap(this.value, "AutoClearFocusBehavior(value=", ")");
    }
}

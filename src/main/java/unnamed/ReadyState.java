/*
 * Wraps one fixed boolean as a ReadableState; getValue boxes it on each call, and equality and
 * hash follow the value alone.
 */
package unnamed;

/**
 * A state whose value never changes, readable like any other state: ready or not.
 */
public final class ReadyState implements ReadableState {
    public final boolean value;

    public ReadyState(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances with the same value are equal, so either can stand for the other as a key
        // or in a comparison.
        return other instanceof ReadyState && ((ReadyState) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ReadyState(value=" + this.value + ")";
    }
}

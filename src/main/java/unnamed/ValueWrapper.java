/*
 * Equality and hash follow the wrapped long alone, so two wrappers of 5 are equal and hash alike.
 */
package unnamed;

/** A long value boxed so that it can pass where an Object is expected. */
public final class ValueWrapper {
    public final long value;

    public ValueWrapper(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueWrapper && ((ValueWrapper) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ValueWrapper(value=" + this.value + ")";
    }
}

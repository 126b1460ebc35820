/*
 * Equality is delegated to EqualsUtil.g on the two wrapped values, and the hash is the value's own
 * hash, 0 for null.
 */
package unnamed;

/** The key of a group: equal when the values it wraps are equal. */
public final class Key {
    public final Object value;

    public Key(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && EqualsUtil.g(value, ((Key) other).value);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}

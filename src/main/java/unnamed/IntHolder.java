/*
 * Wraps one int in a field that any holder of the reference can read and reassign.
 */
package unnamed;

/**
 * A mutable int boxed so a lambda can change it, as made by LazyValueProvider kind 16.
 */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}

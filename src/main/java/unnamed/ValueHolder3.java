/*
 * Mutable box holding one value that callers can read and replace.
 */
package unnamed;

public final class ValueHolder3 {
    public Object value;

    public ValueHolder3(Object value) {
        this.value = value;
    }
}

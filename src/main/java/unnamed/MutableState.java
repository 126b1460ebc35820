/*
 * A readable state whose value can also be written through setValue.
 */
package unnamed;

public interface MutableState<T> extends ReadableState {
    void setValue(Object value);
}

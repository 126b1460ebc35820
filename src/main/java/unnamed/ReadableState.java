/*
 * Anything whose current value can be read through getValue, such as ReadyState.
 */
package unnamed;

public interface ReadableState {
    Object getValue();
}

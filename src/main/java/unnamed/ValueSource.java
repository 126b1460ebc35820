/*
 * Declares only the accessor getWrapped; equality between adapters is left to the implementing
 * classes.
 */
package unnamed;

/**
 * An adapter that forwards to a function object; two adapters of the same function are equal.
 */
public interface ValueSource {
    aj0 getWrapped();
}

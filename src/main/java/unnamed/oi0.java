/*
 * Declares the single-method function interface that the rest of the code calls as h.
 */
package unnamed;

/**
 * Function of one argument.
 */
public interface oi0 extends aj0 {
    Object h(Object value);
}

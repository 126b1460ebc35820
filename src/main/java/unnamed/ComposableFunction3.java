/*
 * A function type that takes three arguments and returns a value.
 */
package unnamed;

/**
 * Function of three arguments.
 */
public interface ComposableFunction3 extends aj0 {
    Object invoke(Object first, Object second, Object third);
}

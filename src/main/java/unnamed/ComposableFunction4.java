/*
 * A function type of four arguments, called through its method n.
 */
package unnamed;

/**
 * Function of four arguments.
 */
public interface ComposableFunction4 extends aj0 {
    Object n(Object first, Object second, Object third, Object fourth);
}

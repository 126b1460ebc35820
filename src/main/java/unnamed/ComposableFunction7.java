/*
 * A function type for composable content with a boolean flag, called through b with the composer
 * and its change bits.
 */
package unnamed;

/**
 * Composable function of five arguments, the second a flag, followed by the composer and the
 * changed flags.
 */
public interface ComposableFunction7 extends aj0 {
    Object b(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, Integer changed);
}

/*
 * Pairs the two values that layout and text measuring depend on.
 */
package unnamed;

/**
 * The density and layout direction that content is laid out with.
 */
public interface LayoutDirectionProvider {
    Density getDensity();

    LayoutDirection getLayoutDirection();
}

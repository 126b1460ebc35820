/*
 * Adds the layout direction to Density, so intrinsic measuring can read both.
 */
package unnamed;

/**
 * What a measure policy sees of the node it measures when only intrinsic sizes are asked for.
 */
public interface LayoutBase extends Density {
    LayoutDirection getLayoutDirection();
}

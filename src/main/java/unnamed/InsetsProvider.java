/*
 * Top and bottom take only a density, while left and right also take a layout direction. Only the
 * horizontal edges can therefore change with direction.
 */
package unnamed;

/**
 * Insets of the four edges in px, which may depend on the density and, for left and right, on
 * the layout direction.
 */
public interface InsetsProvider {
    int getLeft(Density density, LayoutDirection direction);

    int getTop(Density density);

    int getRight(Density density, LayoutDirection direction);

    int getBottom(Density density);
}

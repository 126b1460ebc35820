/*
 * A single method that turns child sizes into their positions along a vertical axis.
 */
package unnamed;

/**
 * Places children along a vertical axis, where the layout direction does not matter: fills
 * outPositions with one position per entry in sizes within totalSize.
 */
public interface ArrangementPolicy {
    void arrangeWithoutDirection(int totalSize, Measurer scope, int[] sizes, int[] outPositions);
}

/*
 * Computes an integer position from a size, available space and layout direction.
 */
package unnamed;

public interface Callback3 {
    int position(int size, int space, LayoutDirection direction);
}

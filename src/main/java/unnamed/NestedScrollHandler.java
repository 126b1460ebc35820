/*
 * Declares a call taking a total size, child sizes, a layout direction and an output array; the
 * default value is 0.
 */
package unnamed;

public interface NestedScrollHandler {
    default float getDefaultValue() {
        return 0.0F;
    }

    public void onPreScroll(Measurer context, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions);

}

/*
 * Adds parent data and int conversions among px, dp and sp values to ChildMeasurable.
 */
package unnamed;

public interface LayoutMeasurable extends ChildMeasurable {
    Object getParentData();

    int pxToSp(int pxValue);

    int pxToDp(int pxValue);

    int dpToPx(int dpValue);

    int spToPx(int spValue);

    MeasureResult toDpSize(long pxSize);
}

package unnamed;

/**
 * Measurable element that converts between px, dp and sp in whole units.
 */
public interface LayoutMeasurable {
    Object getParentData();

    int pxToSp(int pxValue);

    int pxToDp(int pxValue);

    int dpToPx(int dpValue);

    int spToPx(int spValue);

    MeasuredLayout toDpSize(long pxSize);
}

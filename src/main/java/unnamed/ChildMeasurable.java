/*
 * Lets a layout query a child's intrinsic sizes without measuring it. dpToPx and pxToDp take a
 * height, spToPx and pxToSp take a width.
 */
package unnamed;

/**
 * A child as seen for intrinsic sizes: dpToPx is its minimum intrinsic width for a height,
 * pxToDp its maximum intrinsic width, spToPx its minimum intrinsic height for a width and pxToSp
 * its maximum intrinsic height.
 */
public interface ChildMeasurable {
    Object getParentData();

    int pxToSp(int width);

    int pxToDp(int height);

    int dpToPx(int height);

    int spToPx(int width);
}

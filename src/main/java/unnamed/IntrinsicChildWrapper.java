/*
 * Wraps a ChildMeasurable so a measure policy can measure it during an intrinsic query: the size
 * methods forward to the real child, and toDpSize writes the result into this object's own width
 * and height and returns the object itself.
 */
package unnamed;

/**
 * Stands for a child while a measure policy runs only to learn an intrinsic size: measuring it
 * gives the child's intrinsic size along dimension, and the bounded maximum (or 0) along the
 * other axis.
 */
public final class IntrinsicChildWrapper extends MeasureResult implements LayoutMeasurable {
    public final ChildMeasurable measurable;
    public final IntrinsicBound bound;
    public final IntrinsicDimension dimension;
    public final byte kind;

    public IntrinsicChildWrapper(ChildMeasurable measurable, IntrinsicBound bound, IntrinsicDimension dimension, byte kind) {
        this.measurable = measurable;
        this.bound = bound;
        this.dimension = dimension;
        this.kind = kind;
    }

    @Override
    public Object getParentData() {
        return measurable.getParentData();
    }

    @Override
    public int pxToSp(int width) {
        return measurable.pxToSp(width);
    }

    @Override
    public int pxToDp(int height) {
        return measurable.pxToDp(height);
    }

    @Override
    public int dpToPx(int height) {
        return measurable.dpToPx(height);
    }

    @Override
    public int spToPx(int width) {
        return measurable.spToPx(width);
    }

    @Override
    public MeasureResult toDpSize(long constraints) {
        // Example: for Width and Max with a bounded max height of 300, width becomes
        // measurable.pxToDp(300) and height 300; with an unbounded max height, height is 0
        // instead.
        boolean max = bound == IntrinsicBound.Max;
        if (dimension == IntrinsicDimension.Width) {
            int maxHeight = Constraints.maxHeight(constraints);
            // The main-axis value comes from a forwarded child method chosen by bound, with the
            // cross-axis maximum as its argument.
            width = max ? measurable.pxToDp(maxHeight) : measurable.dpToPx(maxHeight);
            height = Constraints.hasBoundedHeight(constraints) ? maxHeight : 0;
        } else {
            int maxWidth = Constraints.maxWidth(constraints);
            height = max ? measurable.pxToSp(maxWidth) : measurable.spToPx(maxWidth);
            width = Constraints.hasBoundedWidth(constraints) ? maxWidth : 0;
        }
        // The same object serves as the child and as its measure result, so each call overwrites
        // the previous width and height.
        return this;
    }

    /** A child measured for an intrinsic size is never really placed, so placing does nothing. */
    @Override
    public void placeAt(int x, int y) {
    }
}

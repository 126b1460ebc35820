/*
 * Lets a layout modifier answer all four intrinsic queries through its own measure. Each default
 * passes its bound and dimension to intrinsic, which builds constraints from the given size, wraps
 * the child in an IntrinsicChildWrapper that carries that bound and dimension, and runs measure in
 * a MeasureContext.
 */
package unnamed;

/**
 * A modifier node that changes how the content after it is measured and placed.
 * Its intrinsic sizes are by default measured through measure.
 */
public interface MeasurePolicy2 {
    MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints);

    default int minIntrinsicWidth(LayoutBase scope, ChildMeasurable measurable, int height) {
        return intrinsic(scope, measurable, IntrinsicBound.Min, IntrinsicDimension.Width, height);
    }

    default int minIntrinsicHeight(LayoutBase scope, ChildMeasurable measurable, int width) {
        return intrinsic(scope, measurable, IntrinsicBound.Min, IntrinsicDimension.Height, width);
    }

    default int maxIntrinsicWidth(LayoutBase scope, ChildMeasurable measurable, int height) {
        return intrinsic(scope, measurable, IntrinsicBound.Max, IntrinsicDimension.Width, height);
    }

    default int maxIntrinsicHeight(LayoutBase scope, ChildMeasurable measurable, int width) {
        return intrinsic(scope, measurable, IntrinsicBound.Max, IntrinsicDimension.Height, width);
    }

    /**
     * Runs measure on the content's intrinsic size along dimension, with the other axis bounded
     * by size, and takes the measured size along dimension.
     */
    default int intrinsic(LayoutBase scope, ChildMeasurable measurable, IntrinsicBound bound, IntrinsicDimension dimension, int size) {
        boolean width = dimension == IntrinsicDimension.Width;
        // The size goes into the fourth argument of createConstraints for a width query and into
        // the second for a height query, and each call passes its own mask.
        long constraints = width ? Constraints.createConstraints(0, 0, 0, size, 7) : Constraints.createConstraints(0, size, 0, 0, 13);
        MeasureResult result = measure(new MeasureContext(scope, scope.getLayoutDirection()),
                new IntrinsicChildWrapper(measurable, bound, dimension, (byte) 0), constraints);
        // For example, minIntrinsicWidth(scope, m, 100) measures with 100 in the height slot and
        // returns the result's width.
        return width ? result.getWidth() : result.getHeight();
    }
}

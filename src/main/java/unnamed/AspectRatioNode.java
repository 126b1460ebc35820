/*
 * Measures its single child at a size forced to the aspect ratio and reports the child's measured
 * size as its own, placing the child through a LayoutCallback. findSize tries four candidate sizes
 * in two passes, the first keeping only sizes within the constraints and the second taking any
 * positive size. accept checks each candidate and packs it.
 */
package unnamed;

/**
 * Sizes its content to width / height = aspectRatio: the first of the maximum width, maximum
 * height, minimum width and minimum height (height first when matchHeightFirst) that gives a size
 * inside the constraints, else the first that gives any positive size, else the constraints as
 * they are.
 */
public final class AspectRatioNode extends FocusNode implements MeasurePolicy2 {
    public float aspectRatio;
    public boolean matchHeightFirst;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        // When no candidate works, findSize returns 0 and the child gets the incoming constraints
        // unchanged.
        long size = findSize(constraints);
        // Example: ratio 2 with max width 200 gives 200 × 100, and Constraints.fixed pins the
        // child to exactly that size.
        long wrapped = size != 0L ? Constraints.fixed((int) (size >> 32), (int) size) : constraints;
        MeasureResult placeable = measurable.toDpSize(wrapped);
        return scope.measureDefault(placeable.getWidth(), placeable.getHeight(), EmptyMap.INSTANCE,
                new LayoutCallback(placeable, new Constraints(wrapped), (byte) 12));
    }

    /** The size packed as width in the high 32 bits and height in the low ones; 0 when none fits. */
    private long findSize(long constraints) {
        for (int pass = 0; pass < 2; pass++) {
            boolean enforce = pass == 0;
            for (int step = 0; step < 4; step++) {
                // Width first: max width, max height, min width, min height; height first swaps each pair.
                int attempt = matchHeightFirst ? step ^ 1 : step;
                long size = attempt == 0 ? tryMaxWidth(constraints, enforce)
                        : attempt == 1 ? tryMaxHeight(constraints, enforce)
                        : attempt == 2 ? tryMinWidth(constraints, enforce)
                        : tryMinHeight(constraints, enforce);
                if (size != 0L) {
                    return size;
                }
            }
        }
        return 0L;
    }

    private long tryMaxWidth(long constraints, boolean enforce) {
        int width = Constraints.maxWidth(constraints);
        // An unbounded maximum gives no candidate and is skipped; max width 300 with ratio 1.5
        // gives height 200.
        return width == Constraints.INFINITY ? 0L : accept(constraints, width, Math.round(width / aspectRatio), enforce);
    }

    private long tryMaxHeight(long constraints, boolean enforce) {
        int height = Constraints.maxHeight(constraints);
        return height == Constraints.INFINITY ? 0L : accept(constraints, Math.round(height * aspectRatio), height, enforce);
    }

    private long tryMinWidth(long constraints, boolean enforce) {
        int width = Constraints.minWidth(constraints);
        // A min width of 0 gives height 0, which accept rejects, so unset minimums never produce a
        // size.
        return accept(constraints, width, Math.round(width / aspectRatio), enforce);
    }

    private long tryMinHeight(long constraints, boolean enforce) {
        int height = Constraints.minHeight(constraints);
        return accept(constraints, Math.round(height * aspectRatio), height, enforce);
    }

    private static long accept(long constraints, int width, int height, boolean enforce) {
        // Zero or negative sides are never accepted, which keeps 0 free to mean that findSize
        // found no size.
        if (width <= 0 || height <= 0) {
            return 0L;
        }
        // Only the first pass demands that both sides lie within their ranges; the second pass
        // skips this check.
        if (enforce && (width < Constraints.minWidth(constraints) || width > Constraints.maxWidth(constraints)
                || height < Constraints.minHeight(constraints) || height > Constraints.maxHeight(constraints))) {
            return 0L;
        }
        // The height is masked to 32 bits so its sign cannot spill into the width; the width is
        // positive, so the packed value is never 0.
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}

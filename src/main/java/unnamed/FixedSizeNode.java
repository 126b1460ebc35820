/*
 * Holds dp bounds, where NaN means open, and turns them into pixel constraints. measure merges
 * those with the incoming constraints in one of two ways chosen by enforceBounds, measures the
 * content once, and places it through a LayoutCallback.
 */
package unnamed;

/**
 * Sizes its content within the given minimum and maximum width and height, in dp; NaN leaves a
 * bound open. With enforceBounds the incoming constraints still win over these bounds;
 * without, a given bound replaces the incoming one.
 */
public final class FixedSizeNode extends FocusNode implements MeasurePolicy2 {
    public float minWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;
    public boolean enforceBounds;

    /** The bounds in px under density, open ones as 0 (minimum) or unbounded (maximum). */
    private long targetConstraints(Density density) {
        // An open maximum becomes unbounded and an open minimum becomes 0. A minimum larger than
        // its maximum is cut down to it. For example, at density 2 with minWidth 10 and maxWidth
        // 5, maxW is 10 px and minW falls from 20 to 10.
        int maxW = Float.isNaN(maxWidth) ? Constraints.INFINITY : Math.max(0, Math.round(density.toPx(maxWidth)));
        int maxH = Float.isNaN(maxHeight) ? Constraints.INFINITY : Math.max(0, Math.round(density.toPx(maxHeight)));
        int minW = Float.isNaN(minWidth) ? 0 : Math.min(Math.max(0, Math.round(density.toPx(minWidth))), maxW);
        int minH = Float.isNaN(minHeight) ? 0 : Math.min(Math.max(0, Math.round(density.toPx(minHeight))), maxH);
        return Constraints.create(minW, maxW, minH, maxH);
    }

    private static int clamp(int value, int min, int max) {
        // If min exceeds max, min wins.
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        // scope is passed where a Density is expected, so dp become px at the current density.
        long target = targetConstraints(scope);
        long wrapped;
        int minW = Constraints.minWidth(constraints);
        int maxW = Constraints.maxWidth(constraints);
        int minH = Constraints.minHeight(constraints);
        int maxH = Constraints.maxHeight(constraints);
        if (enforceBounds) {
            // Each target bound is clamped into the incoming range, so the incoming constraints
            // always hold. For example, incoming width 0..100 with a target min of 150 px gives
            // 100..100.
            wrapped = Constraints.create(clamp(Constraints.minWidth(target), minW, maxW), clamp(Constraints.maxWidth(target), minW, maxW),
                    clamp(Constraints.minHeight(target), minH, maxH), clamp(Constraints.maxHeight(target), minH, maxH));
        } else {
            // A given bound replaces the incoming one. An open bound keeps the incoming one but
            // yields to the opposite target bound. For example, minWidth NaN, maxWidth 50 px and
            // an incoming min of 80 give 50..50.
            int resolvedMinW = Float.isNaN(minWidth) ? Math.min(minW, Constraints.maxWidth(target)) : Constraints.minWidth(target);
            int resolvedMaxW = Float.isNaN(maxWidth) ? Math.max(maxW, Constraints.minWidth(target)) : Constraints.maxWidth(target);
            int resolvedMinH = Float.isNaN(minHeight) ? Math.min(minH, Constraints.maxHeight(target)) : Constraints.minHeight(target);
            int resolvedMaxH = Float.isNaN(maxHeight) ? Math.max(maxH, Constraints.minHeight(target)) : Constraints.maxHeight(target);
            wrapped = Constraints.create(resolvedMinW, resolvedMaxW, resolvedMinH, resolvedMaxH);
        }
        MeasureResult placeable = measurable.toDpSize(wrapped);
        return scope.measureDefault(placeable.getWidth(), placeable.getHeight(), EmptyMap.INSTANCE,
                new LayoutCallback(placeable, new Constraints(wrapped), (byte) 12));
    }
}

/*
 * Measures its child at a fixed aspect ratio large enough to cover the incoming maximum bounds,
 * while its own layout takes exactly those bounds. If either side is unbounded, it lays out at
 * zero by zero without measuring the child.
 */
package unnamed;

public final class ScaledMeasure implements ComposableFunction3 {
    public final float ratio;

    public ScaledMeasure(float ratio) {
        this.ratio = ratio;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object scope, Object measurable, Object constraintsArg) {
        Measurer measureScope = (Measurer) scope;
        LayoutMeasurable receiver = (LayoutMeasurable) measurable;
        Constraints c = (Constraints) constraintsArg;
        long packed = c.value;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        if (!Constraints.hasBoundedWidth(packed) || !Constraints.hasBoundedHeight(packed)) {
            return measureScope.measureDefault(0, 0, emptyMap, new SimpleCallback((byte) 1));
        }
        final float ratio = this.ratio;
        // Height starts at the maximum; if the width it implies falls short, width takes the
        // maximum and height follows from it. For 1000 by 500 at ratio 1.5, width 750 is short, so
        // the child gets 1000 by 666.
        int height = Constraints.getMaxHeight(packed);
        int width = (int) (height * ratio);
        if (width < Constraints.getMaxWidth(packed)) {
            width = Constraints.getMaxWidth(packed);
            height = (int) (width / ratio);
        }
        // Each side is raised to at least 1 before being used as both the minimum and maximum of
        // the child constraints.
        int max = Math.max(width, 1);
        int max2 = Math.max(height, 1);
        if (((max2 >= 0 ? 1 : 0) & (max >= 0 ? 1 : 0)) == 0) {
            PreconditionUtils.require("width and height must be >= 0");
        }
        MeasureResult result = receiver.toDpSize(Constraints.create(max, max, max2, max2));
        final int layoutWidth = Constraints.getMaxWidth(packed);
        final int layoutHeight = Constraints.getMaxHeight(packed);
        return measureScope.measureDefault(layoutWidth, layoutHeight, emptyMap, new LayoutCallback(result, c, (byte) 12));
    }
}

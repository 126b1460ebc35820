/*
 * Reports changes in content size to a callback during measurement, without altering the layout.
 */
package unnamed;

/**
 * Measures the content as it is and calls s with its size whenever a pass gives a size other
 * than the last one reported. Sizes are packed with the width in the high 32 bits and the height
 * in the low ones; t holds the last size, Integer.MIN_VALUE in both halves before the first pass.
 */
public final class me1 extends FocusNode implements MeasurePolicy2 {
    public oi0 s;
    public long t;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        MeasureResult placeable = measurable.toDpSize(constraints);
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        // E.g. 100 by 40 packs to 100L << 32 | 40; masking the height stops a negative value from
        // filling the width bits.
        long size = ((long) width << 32) | (height & 0xFFFFFFFFL);
        // Comparing the packed value catches a change in either dimension with one test.
        if (size != this.t) {
            this.t = size;
            // s runs inside the measure pass, each time the size changes, and before placement.
            this.s.h(Long.valueOf(size));
        }
        return scope.measureDefault(width, height, EmptyMap.INSTANCE,
                new LayoutCallback(placeable, new Constraints(constraints), (byte) 12));
    }
}

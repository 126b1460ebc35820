/*
 * Measures its one child with the incoming constraints, reports any new size through
 * onSizeChanged, and serves as its own placement block, which puts the child at 0, 0.
 */
package unnamed;

/**
 * The node of a SizeChangedElement: measures the content as it is and reports a size that
 * differs from the last one reported, as a SizeValue.
 */
public final class SizeChangedNode extends FocusNode implements MeasurePolicy2, ActionCallback2 {
    public ActionCallback2 onSizeChanged;
    /** The size last reported; Long.MIN_VALUE before the first. */
    public long lastSize = Long.MIN_VALUE;
    /** The content as last measured. */
    public MeasureResult placeable;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        // The constraints are passed on unchanged, so this node adds no size rules of its own.
        MeasureResult measured = measurable.toDpSize(constraints);
        this.placeable = measured;
        long size = IntOffsets.pack(measured.getWidth(), measured.getHeight());
        // One compare of longs covers both sides: 100 x 50 after 100 x 50 reports nothing, while
        // 100 x 60 reports. Since lastSize starts at Long.MIN_VALUE, the first measure reports
        // whenever the width is non-negative.
        if (size != lastSize) {
            lastSize = size;
            // The callback runs during measurement, before the child is placed.
            onSizeChanged.invoke(new SizeValue(size));
        }
        // The node takes the child's size and passes itself as the placement block, so invoke
        // later places placeable.
        return scope.measureDefault(measured.getWidth(), measured.getHeight(), EmptyMap.INSTANCE, this);
    }

    /** Places the measured content at the top-left corner. */
    @Override
    public Object invoke(Object scope) {
        PlacementArea.place((PlacementArea) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}

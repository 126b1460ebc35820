/*
 * Measures by running the stored block, wrapping the raw packed constraints in a Constraints
 * object and casting whatever the block returns.
 */
package unnamed;

/**
 * The node of a LayoutBlockElement: its block measures and places the content.
 */
public final class LayoutBlockNode extends FocusNode implements MeasurePolicy2 {
    public ComposableFunction3 measure;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        return (MeasureResult) measure.invoke(scope, measurable, new Constraints(constraints));
    }
}

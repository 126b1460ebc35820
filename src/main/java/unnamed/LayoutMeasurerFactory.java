package unnamed;

/**
 * Builds a measured result for the given receiver, scope and packed constraints.
 */
public interface LayoutMeasurerFactory extends VisitableValue {
   MapOverlay measure(MeasureReceiver receiver, Measurer scope, long constraints);
}

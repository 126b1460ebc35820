/*
 * Declares a measure step that takes a receiver, a scope and long constraints.
 */
package unnamed;

public interface LayoutMeasurerFactory extends VisitableValue {
   MeasureResult measure(Measurer receiver, LayoutMeasurable scope, long constraints);
}

/*
 * Joins three interfaces into a single type and redeclares getDefaultValue as returning a
 * primitive float.
 */
package unnamed;

/**
 * An arrangement that works along either axis: horizontally with a layout direction and
 * vertically without one, with one spacing for both.
 */
public interface ScrollPolicy extends NestedScrollHandler, ArrangementPolicy, DefaultValuePolicy {
    @Override
    float getDefaultValue();
}

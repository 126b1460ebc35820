/*
 * A single-method contract that derives a long from a rectangle, two sizes and a layout direction.
 */
package unnamed;

public interface VelocityCalculator {
    long compute(SizeRect rect, long size, LayoutDirection direction, long contentSize);
}

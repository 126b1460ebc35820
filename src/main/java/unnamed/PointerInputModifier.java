/*
 * Marker for modifier elements whose d supplies their pointer input filter.
 */
package unnamed;

/**
 * A modifier element that takes pointer input through the filter d returns (kind bit 0x10).
 */
public interface PointerInputModifier extends VisitableValue {
    Object d();
}

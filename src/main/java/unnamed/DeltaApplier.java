/*
 * Single callback taking a measured rect, an item offset and a delta, and returning an int.
 */
package unnamed;

public interface DeltaApplier {
    int apply(SizeRect measured, long itemOffset, int delta);
}

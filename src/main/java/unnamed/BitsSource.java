/*
 * Implementations hand over their packed value through the single method bits.
 */
package unnamed;

/**
 * Supplies a value packed into the 64 bits of a long.
 */
public interface BitsSource {
    long bits();
}

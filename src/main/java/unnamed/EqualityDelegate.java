/*
 * Pairs a custom equality test on models with a hash code that matches it.
 */
package unnamed;

/** Decides when two image models count as the same, so an unchanged model is not loaded again. */
public interface EqualityDelegate {
    boolean equals(Object self, Object other);

    int hashCode(Object self);
}

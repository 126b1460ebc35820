/*
 * Holds one shared DependencySet, built with argument 0, for derived states that are not yet
 * calculated.
 */
package unnamed;

public final class EmptySets {
    /**
     * The dependencies of a derived state not calculated yet; never written.
     */
    public static final DependencySet EMPTY = new DependencySet(0);

    private EmptySets() {
    }
}

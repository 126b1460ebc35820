/*
 * Carries one immutable ordering key for sorting, smaller values first.
 */
package unnamed;

/** An entry that sorts by its order number (KindComparator kind 5), lowest first. */
public final class WeightedSelector {
    public final int order;

    public WeightedSelector(int order) {
        this.order = order;
    }
}

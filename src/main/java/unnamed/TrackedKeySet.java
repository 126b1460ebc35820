/*
 * Wraps the ordered id set of reusable slots so that a reuse policy can drop ids from it.
 */
package unnamed;

/**
 * The ids of the slots that are kept for reuse, in the order they were added. backing is the
 * ordered set that holds them; a reuse policy removes from it the ids it does not want to keep.
 */
public final class TrackedKeySet {
    /**
     * This field is typed as Object, but remove casts it, so it must be a LinkedElementSet.
     */
    public final Object backing;

    public TrackedKeySet(Object backing) {
        this.backing = backing;
    }

    /** Drops id from the kept slots, so its slot is disposed instead of kept for reuse. */
    public final boolean remove(Object id) {
        // The boolean is whatever the backing set's remove returns.
        return ((LinkedElementSet) this.backing).remove(id);
    }

    @Override
    public final String toString() {
        return "TrackedKeySet(" + this.backing + ")";
    }
}

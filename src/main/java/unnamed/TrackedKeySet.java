package unnamed;

/**
 * The ids of the slots that are kept for reuse, in the order they were added. backing is the
 * ordered set that holds them; a reuse policy removes from it the ids it does not want to keep.
 */
public final class TrackedKeySet {
    public final Object backing;

    public TrackedKeySet(Object backing) {
        this.backing = backing;
    }

    @Override
    public final String toString() {
        return "TrackedKeySet(" + this.backing + ")";
    }
}

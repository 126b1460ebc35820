/*
 * A singleton snapshot policy whose equivalence test always answers false.
 */
package unnamed;

/**
 * A state policy under which no two values are equivalent, so every write counts as a change and
 * recomposes the readers, even when the same object is written again.
 */
public final class NeverEqualPolicy implements SnapshotPolicy {
    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

    private NeverEqualPolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        // Returns false even when a == b, so writing back the same object still counts as a
        // change.
        return false;
    }
}

/*
 * A snapshot policy that treats two values as equivalent when they are equal by equals, counting
 * two nulls as equal.
 */
package unnamed;

/**
 * Values are equivalent when they are equal.
 */
public final class StructuralPolicy implements SnapshotPolicy {
    @Override
    public boolean equivalent(Object a, Object b) {
        // A null a matches only a null b; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}

/*
 * Adapts an equality test to SnapshotPolicy: equivalent just delegates to areEqual, so an
 * implementation only has to supply areEqual.
 */
package unnamed;

/**
 * A snapshot policy named by its equality test: a write whose value areEqual to the current one
 * is not a change.
 */
public interface EqualityPolicy extends SnapshotPolicy {
    boolean areEqual(Object a, Object b);

    @Override
    default boolean equivalent(Object a, Object b) {
        return areEqual(a, b);
    }
}

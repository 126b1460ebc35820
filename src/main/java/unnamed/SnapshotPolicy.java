/*
 * One method: equivalent says whether two values count as the same.
 */
package unnamed;

/**
 * Decides whether a new value of a state counts as a change.
 */
public interface SnapshotPolicy {
    boolean equivalent(Object a, Object b);
}

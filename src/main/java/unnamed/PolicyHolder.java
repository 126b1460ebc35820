/*
 * Exposes the SnapshotPolicy a state applies when comparing written values.
 */
package unnamed;

/**
 * A state whose writes are compared with its policy.
 */
public interface PolicyHolder {
    SnapshotPolicy getPolicy();
}

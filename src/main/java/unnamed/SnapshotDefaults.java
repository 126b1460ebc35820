/*
 * Holds one Snapshot, created empty, for the flows to share.
 */
package unnamed;

/** Shared values of the snapshot flow sets. */
public final class SnapshotDefaults {
    /** The empty set; nothing adds to it. */
    public static final Snapshot initial = new Snapshot();

    private SnapshotDefaults() {
    }
}

/*
 * Pairs a success flag with the frame it concerns; check turns a failure into an
 * IllegalStateException that names the frame's id.
 */
package unnamed;

/** Outcome of applying a writable frame; check throws when it was not applied. */
public final class SnapshotApplyResult {
    public final boolean succeeded;
    public final WritableFrame snapshot;

    public SnapshotApplyResult(boolean succeeded, WritableFrame snapshot) {
        this.succeeded = succeeded;
        this.snapshot = snapshot;
    }

    public void check() {
        if (!succeeded) {
            throw new IllegalStateException("Unable to apply snapshot " + snapshot.getId());
        }
    }
}

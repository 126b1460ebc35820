/*
 * Nested writable frames chain to their parent through the base class and keep two flags. The
 * order of use is take, write, then apply or dispose.
 */
package unnamed;

/**
 * A frame that state may be written in and that hands out nested writable frames. Records have
 * one global version, so a nested frame's writes are in the shared records as they are made and
 * applying it only closes it: it succeeds once, unless the frame was disposed first.
 */
public class WritableFrame extends SnapshotFrame {
    private boolean applied;
    private boolean disposed;

    public WritableFrame(SnapshotFrame parent, ActionCallback2 readObserver, ActionCallback2 writeObserver) {
        super(parent, readObserver, writeObserver);
    }

    public WritableFrame takeNestedWritable(ActionCallback2 readObserver, ActionCallback2 writeObserver) {
        // Disposal is checked before nesting, so a released frame cannot become a parent.
        if (disposed) {
            throw new IllegalStateException("Cannot use a disposed snapshot");
        }
        return new WritableFrame(this, readObserver, writeObserver);
    }

    public SnapshotApplyResult apply() {
        // A second apply, or an apply after dispose, returns a failed result instead of throwing.
        if (disposed || applied) {
            return new SnapshotApplyResult(false, this);
        }
        // Because applied is set before the result is built, this frame gives a success result at
        // most once.
        applied = true;
        return new SnapshotApplyResult(true, this);
    }

    /** Releases the frame; a disposed frame can neither be applied nor nest another. */
    public void dispose() {
        disposed = true;
    }
}

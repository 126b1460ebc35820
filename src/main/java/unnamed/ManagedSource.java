/*
 * Wraps an observer registered with SnapshotGlobals so that its owner can remove it later with one
 * call. Each call to release unregisters that same observer again.
 */
package unnamed;

/**
 * The registration of a global write observer; release unregisters it. Kind 3 is the one of a
 * snapshot flow manager.
 */
public final class ManagedSource {
    public final ActionCallback2 observer;
    public final byte kind;

    public ManagedSource(ActionCallback2 observer, byte kind) {
        this.observer = observer;
        this.kind = kind;
    }

    public void release() {
        SnapshotGlobals.unregisterGlobalWriteObserver(observer);
    }
}

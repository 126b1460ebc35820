/*
 * Frames chain through parent. Reads and writes walk the chain from the frame outward, while the
 * id and write count come from SnapshotGlobals. enter and restoreCurrent swap the thread's current
 * frame and must be paired, with the value enter returns going back into restoreCurrent.
 */
package unnamed;

/**
 * The snapshot that reads and writes of state go through. Frames nest: a frame entered inside
 * another sees the same records and id, and its read and write observers are called before the
 * outer ones. Invoked as a callback it hands a read to every read observer of the chain.
 */
public class SnapshotFrame implements ActionCallback2 {
    public final SnapshotFrame parent;
    public final ActionCallback2 readObserver;
    public final ActionCallback2 writeObserver;

    public SnapshotFrame(SnapshotFrame parent, ActionCallback2 readObserver, ActionCallback2 writeObserver) {
        this.parent = parent;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    public long getId() {
        // Only the outermost frame reads the global id, so a whole chain shares one id.
        return parent != null ? parent.getId() : SnapshotGlobals.globalId;
    }

    public int getWriteCount() {
        return SnapshotGlobals.writeCount;
    }

    /**
     * Null when no frame of the chain observes reads.
     */
    public ActionCallback2 getReadObserver() {
        for (SnapshotFrame frame = this; frame != null; frame = frame.parent) {
            if (frame.readObserver != null) {
                // Returns this frame, not the observer it found, because invoking the frame calls
                // every read observer of the chain.
                return this;
            }
        }
        return null;
    }

    @Override
    public Object invoke(Object state) {
        for (SnapshotFrame frame = this; frame != null; frame = frame.parent) {
            if (frame.readObserver != null) {
                frame.readObserver.invoke(state);
            }
        }
        return Unit.INSTANCE;
    }

    public void notifyWrite(Object state) {
        if (writeObserver != null) {
            writeObserver.invoke(state);
        }
        if (parent != null) {
            parent.notifyWrite(state);
        }
    }

    /**
     * Records created so far count as settled: later writes are stamped with a newer id.
     */
    public void notifyObjectsInitialized() {
        SnapshotGlobals.advanceGlobalId();
    }

    /**
     * Makes this frame current on this thread and returns the frame to restore afterwards.
     */
    public SnapshotFrame enter() {
        // The previous frame may be null when only the global snapshot was current.
        SnapshotFrame previous = SnapshotGlobals.threadFrame.get();
        SnapshotGlobals.threadFrame.set(this);
        return previous;
    }

    public static void restoreCurrent(SnapshotFrame previous) {
        SnapshotGlobals.threadFrame.set(previous);
    }
}

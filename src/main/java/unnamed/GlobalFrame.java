/*
 * Passes null for all three WritableFrame arguments. notifyWrite forwards each written state to
 * SnapshotGlobals.notifyGlobalWrite.
 */
package unnamed;

/**
 * The frame current on a thread that entered no other: it observes nothing itself, its writes go
 * to the global write observers.
 */
public final class GlobalFrame extends WritableFrame {
    public GlobalFrame() {
        super(null, null, null);
    }

    @Override
    public void notifyWrite(Object state) {
        SnapshotGlobals.notifyGlobalWrite(state);
    }
}

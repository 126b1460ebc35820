/*
 * Forwards lerp and snapshot frame access, and brackets work that must not be read-tracked: call
 * x, run the work, then call C with the frame that x returned.
 */
package unnamed;

/**
 * Static helpers.
 */
public class oc0 {
    protected oc0() {
    }

    /** The value fraction of the way from start to stop. */
    public static float u(float start, float stop, float fraction) {
        // E.g. u(10, 20, 0.25) gives 12.5.
        return Interpolation.lerp(start, stop, fraction);
    }

    /** The snapshot frame current on this thread. */
    public static SnapshotFrame n() {
        return SnapshotGlobals.currentSnapshot();
    }

    /**
     * Makes the global frame, which observes no reads, current on this thread, so what runs until
     * C is not recorded as read by the frame in effect; returns the frame to restore.
     */
    public static SnapshotFrame x(SnapshotFrame snapshot) {
        return SnapshotGlobals.global.enter();
    }

    /** Undoes x: previous is current again. */
    public static void C(SnapshotFrame snapshot, SnapshotFrame previous, ActionCallback2 readObserver) {
        // previous must be the frame that x returned, or the wrong frame becomes current.
        SnapshotFrame.restoreCurrent(previous);
    }
}

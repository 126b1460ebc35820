/*
 * Lifecycle observer that writes false into state on each ON_PAUSE. It ignores every other event,
 * so resuming does not bring the old value back.
 */
package unnamed;

/**
 * A lifecycle observer that resets a flag state with the lifecycle (kind 1, the only kind its
 * callers make): when the lifecycle pauses, as the app leaves the foreground, the state is set
 * to false, so a shown password is hidden again.
 */
public final class StateObserver implements LifecycleEventObserver {
    public final MutableState state;
    public final byte kind;

    public StateObserver(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void accept(LifecycleHost source, zz0 event) {
        if (event == zz0.ON_PAUSE) {
            this.state.setValue(Boolean.FALSE);
        }
    }
}

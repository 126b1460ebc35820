package unnamed;

/**
 * A lifecycle observer that keeps a state in step with the lifecycle: after each event the state
 * holds the lifecycle state that event leads to (kind 1, the only kind its callers make).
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
        this.state.setValue(event.getValue());
    }
}

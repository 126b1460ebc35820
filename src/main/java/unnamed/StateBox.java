/*
 * Keeps the value in a chain of StateRecord objects headed by state, which the snapshot helpers
 * read and extend. getValue takes the record readable in the current snapshot. setValue compares
 * with the current record through the policy, writes into an overwritable record under the global
 * lock, and then notifies. mergeRecords lets a conflicting apply succeed only when both sides hold
 * equivalent values.
 */
package unnamed;

/**
 * A state holding one value: reads are reported to the current read observers, and a write the
 * policy does not find equivalent is reported to the write observers. SnapshotState is the same
 * state under the name mutableStateOf gives it; new StateBox() starts empty (null), as made by
 * LazyValueProvider kind 12.
 */
public class StateBox extends StateObjectBase implements MutableState, PolicyHolder {
    public final SnapshotPolicy policy;
    /**
     * Head of the record chain; prependStateRecord replaces it.
     */
    public StateRecord state;

    public StateBox(Object value, SnapshotPolicy policy) {
        this.policy = policy;
        this.state = new StateRecord(value, SnapshotGlobals.currentSnapshot().getId());
    }

    public StateBox() {
        this(null, SharedInstances.structuralEquality);
    }

    @Override
    public LongBase getFirstStateRecord() {
        return this.state;
    }

    @Override
    public void prependStateRecord(LongBase record) {
        this.state = (StateRecord) record;
    }

    @Override
    public SnapshotPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public Object getValue() {
        return ((StateRecord) SnapshotGlobals.readable(this.state, this)).value;
    }

    @Override
    public void setValue(Object value) {
        StateRecord current = (StateRecord) SnapshotGlobals.current(this.state);
        // An equivalent write returns before the lock is taken, so it creates no record and
        // notifies no one.
        if (this.policy.equivalent(current.value, value)) {
            return;
        }
        SnapshotFrame snapshot;
        synchronized (SnapshotGlobals.lock) {
            snapshot = SnapshotGlobals.currentSnapshot();
            ((StateRecord) SnapshotGlobals.overwritableRecord(this.state, this, snapshot, current)).value = value;
        }
        // Write observers are called after the lock is released, so they never run while it is
        // held.
        SnapshotGlobals.notifyWrite(snapshot, this);
    }

    @Override
    public LongBase mergeRecords(LongBase previous, LongBase current, LongBase applied) {
        // Returning null marks the conflict as unmergeable; returning current keeps this
        // snapshot's record.
        return this.policy.equivalent(((StateRecord) current).value, ((StateRecord) applied).value) ? current : null;
    }

    @Override
    public String toString() {
        return "MutableState(value=" + ((StateRecord) SnapshotGlobals.current(this.state)).value + ")@" + hashCode();
    }
}

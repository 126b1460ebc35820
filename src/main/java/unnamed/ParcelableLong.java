/*
 * Keeps a long in snapshot state. StateRecords chained from state hold the value; getLongValue
 * reads through SnapshotGlobals.readable, and setLongValue writes into the record that
 * overwritableRecord gives for the current snapshot. A parcel carries only the long, which the
 * kind 6 MultiParcelCreator reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state holding one long, kept across a parcel.
 */
public final class ParcelableLong extends StateObjectBase implements Parcelable, PolicyHolder, MutableState {
    public static final Parcelable.Creator<ParcelableLong> CREATOR = new MultiParcelCreator((byte) 6);
    public StateRecord state;

    public ParcelableLong(long value) {
        // Tags the first record with the id of the snapshot that is current when the object is
        // built.
        this.state = new StateRecord(value, SnapshotGlobals.currentSnapshot().getId());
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
        return SharedInstances.structuralEquality;
    }

    public long getLongValue() {
        return ((Long) ((StateRecord) SnapshotGlobals.readable(this.state, this)).value).longValue();
    }

    public void setLongValue(long value) {
        StateRecord current = (StateRecord) SnapshotGlobals.current(this.state);
        // An unchanged value returns here, before any locking, record copy or write notice.
        if (((Long) current.value).longValue() == value) {
            return;
        }
        SnapshotFrame snapshot;
        // Picking the snapshot and writing its record happen together under SnapshotGlobals.lock;
        // notifyWrite tells observers only after the lock is dropped.
        synchronized (SnapshotGlobals.lock) {
            snapshot = SnapshotGlobals.currentSnapshot();
            ((StateRecord) SnapshotGlobals.overwritableRecord(this.state, this, snapshot, current)).value = value;
        }
        SnapshotGlobals.notifyWrite(snapshot, this);
    }

    @Override
    public Object getValue() {
        return getLongValue();
    }

    @Override
    public void setValue(Object value) {
        // Any Number is narrowed with longValue, so 2.9 stores 2.
        setLongValue(((Number) value).longValue());
    }

    @Override
    public LongBase mergeRecords(LongBase previous, LongBase current, LongBase applied) {
        // Merges only when current and applied hold equal Long values, keeping current; differing
        // values give null.
        return ((StateRecord) current).value.equals(((StateRecord) applied).value) ? current : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(getLongValue());
    }

    @Override
    public String toString() {
        return "MutableLongState(value=" + ((StateRecord) SnapshotGlobals.current(this.state)).value + ")@" + hashCode();
    }
}

/*
 * Holds an int as snapshot state. The value lives in a chain of StateRecords headed by state;
 * reads go through SnapshotGlobals.readable, and writes go through overwritableRecord for the
 * current snapshot. A parcel carries only the int, which the kind 5 MultiParcelCreator reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state holding one int, kept across a parcel.
 */
public final class ParcelableInteger extends StateObjectBase implements Parcelable, PolicyHolder, MutableState {
    public static final Parcelable.Creator<ParcelableInteger> CREATOR = new MultiParcelCreator((byte) 5);
    public StateRecord state;

    public ParcelableInteger(int value) {
        // The first record carries the id of the snapshot that is current at construction.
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

    public int getIntValue() {
        return ((Integer) ((StateRecord) SnapshotGlobals.readable(this.state, this)).value).intValue();
    }

    public void setIntValue(int value) {
        StateRecord current = (StateRecord) SnapshotGlobals.current(this.state);
        // Writing the value already held returns early, so no record is touched and no write is
        // reported.
        if (((Integer) current.value).intValue() == value) {
            return;
        }
        SnapshotFrame snapshot;
        // The snapshot is taken and its record written while SnapshotGlobals.lock is held, so both
        // refer to the same snapshot; notifyWrite runs after the lock is released.
        synchronized (SnapshotGlobals.lock) {
            snapshot = SnapshotGlobals.currentSnapshot();
            ((StateRecord) SnapshotGlobals.overwritableRecord(this.state, this, snapshot, current)).value = value;
        }
        SnapshotGlobals.notifyWrite(snapshot, this);
    }

    @Override
    public Object getValue() {
        return getIntValue();
    }

    @Override
    public void setValue(Object value) {
        // Any Number is accepted and cut down by intValue, so 3.7 stores 3.
        setIntValue(((Number) value).intValue());
    }

    @Override
    public LongBase mergeRecords(LongBase previous, LongBase current, LongBase applied) {
        // A merge succeeds only when both sides hold equal values, and it then keeps current;
        // differing values return null.
        return ((StateRecord) current).value.equals(((StateRecord) applied).value) ? current : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getIntValue());
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + ((StateRecord) SnapshotGlobals.current(this.state)).value + ")@" + hashCode();
    }
}

/*
 * A snapshot-aware mutable float that can be written to a Parcel. Values live in a chain of
 * FloatValueNode records headed by state, and reads pick the record visible to the current
 * snapshot. Writes skip unchanged values, overwrite a writable record under SnapshotSupport.lock,
 * and then notify the snapshot of the write.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatParcelable extends StateObjectBase implements Parcelable, PolicyHolder, FloatCell {
    public static final Parcelable.Creator<FloatParcelable> CREATOR = new MultiParcelCreator((byte) 4);
    public FloatValueNode state;

    public FloatParcelable(float value) {
        SnapshotFrame snapshot = SnapshotSupport.currentSnapshot();
        FloatValueNode initial = new FloatValueNode(value, snapshot.getId());
        // Outside the global snapshot, a second record with id 1 is chained after the first and
        // holds the same value.
        if (!(snapshot instanceof GlobalFrame)) {
            initial.next = new FloatValueNode(value, 1L);
        }

        this.state = initial;
    }

    @Override
    public LongBase getFirstStateRecord() {
        return this.state;
    }

    @Override
    public void prependStateRecord(LongBase value) {
        this.state = (FloatValueNode) value;
    }

    @Override
    public SnapshotPolicy getPolicy() {
        return SharedInstances.structuralEquality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getFloatValue() {
        return ((FloatValueNode) SnapshotSupport.readable(this.state, this)).value;
    }

    @Override
    public Object getValue() {
        return this.getFloatValue();
    }

    public void setFloatValue(float value) {
        FloatValueNode current = (FloatValueNode) SnapshotSupport.current(this.state);
        // Setting the value that is already current returns early, so no record is written and no
        // write is notified.
        if (current.value == value) {
            return;
        }
        FloatValueNode record = this.state;
        SnapshotFrame snapshot;
        synchronized (SnapshotSupport.lock) {
            snapshot = SnapshotSupport.currentSnapshot();
            ((FloatValueNode) SnapshotSupport.overwritableRecord(record, this, snapshot, current)).value = value;
        }

        // The notification happens outside the lock and uses the snapshot captured inside it.
        SnapshotSupport.notifyWrite(snapshot, this);
    }

    @Override
    public void setValue(Object value) {
        this.setFloatValue(((Number) value).floatValue());
    }

    @Override
    public String toString() {
        return "MutableFloatState(value=" + ((FloatValueNode) SnapshotSupport.current(this.state)).value + ")@" + this.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.getFloatValue());
    }

    @Override
    public LongBase mergeRecords(LongBase previous, LongBase current, LongBase applied) {
        // Concurrent changes merge only when both sides reached the same float; otherwise null is
        // returned and the records are not merged.
        return ((FloatValueNode) current).value == ((FloatValueNode) applied).value ? current : null;
    }
}

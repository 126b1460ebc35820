/*
 * Snapshot record holding one value. copyFrom takes another record's value, and createAtTime puts
 * this value into a new record with the given id.
 */
package unnamed;

public final class StateRecord extends LongBase {
    public Object value;

    public StateRecord(Object value, long id) {
        super(id);
        this.value = value;
    }

    @Override
    public void copyFrom(LongBase record) {
        this.value = ((StateRecord) record).value;
    }

    @Override
    public LongBase createAtTime(long id) {
        return new StateRecord(this.value, id);
    }
}

/*
 * Subclasses supply and extend the record chain. mergeRecords returns null unless it is
 * overridden, so conflicting writes are then never merged.
 */
package unnamed;

/**
 * An object whose value lives in a chain of snapshot records, newest first.
 */
public abstract class StateObjectBase {
    public abstract LongBase getFirstStateRecord();

    public abstract void prependStateRecord(LongBase record);

    /**
     * Merges two conflicting writes made from previous; null when they cannot be merged.
     */
    public LongBase mergeRecords(LongBase previous, LongBase current, LongBase applied) {
        return null;
    }
}

/*
 * Base class for timestamped records that can be chained through next. Subclasses copy state
 * between records, and createAtTime returns a plain SnapshotEntry unless it is overridden.
 */
package unnamed;

public abstract class LongBase {
    public long timestamp;
    public LongBase next;

    public LongBase(long j) {
        timestamp = j;
    }

    public abstract void copyFrom(LongBase longBase);

    public LongBase createAtTime(long j) {
        return new SnapshotEntry(j);
    }
}

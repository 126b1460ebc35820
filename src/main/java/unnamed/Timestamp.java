/*
 * A mutable millisecond time; the no-argument constructor reads the wall clock through
 * currentTimeMillis.
 */
package unnamed;

/** A moment in milliseconds, changeable in place; a new one holds the time it was made at. */
public final class Timestamp {
    public long time;

    public Timestamp() {
        this(System.currentTimeMillis());
    }

    public Timestamp(long time) {
        this.time = time;
    }
}

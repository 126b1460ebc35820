/*
 * Pairs a fixed value with a mutable flag; the flag starts false and only changes when some holder
 * sets it.
 */
package unnamed;

/** A value waiting to be handed over; delivered is set once it has been. */
public final class PendingRecord {
    public final Object value;
    public boolean delivered;

    public PendingRecord(Object value) {
        this.value = value;
    }
}

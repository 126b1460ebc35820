/*
 * An immutable pair that keeps a pending record together with the receiver it is queued for.
 */
package unnamed;

/** A pending value queued for its receiver; see Coordinator.execute. */
public final class QueuedItem {
    public final PendingRecord record;
    public final ValueReceiver receiver;

    public QueuedItem(PendingRecord record, ValueReceiver receiver) {
        this.record = record;
        this.receiver = receiver;
    }
}

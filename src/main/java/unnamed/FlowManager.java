/*
 * Abstract read tracker for snapshot-flow subscriptions. It has no watching logic of its own, only
 * a lock object and a kind byte fixed at construction. Each subclass decides how recorded reads
 * are stored and published across the onSubscribe, applySnapshot, onEvent and reset calls.
 */
package unnamed;

/**
 * Watches the states a subscription of a snapshot flow reads, so that it can be told when one of
 * them changes. A run goes: onSubscribe, reads reported to getListener's observer, applySnapshot
 * to publish them; onEvent ends the subscription and reset drops everything.
 */
public abstract class FlowManager {
    public final Object lock = new Object();
    public final byte kind;

    public FlowManager(byte kind) {
        this.kind = kind;
    }

    /** Makes the reads recorded since onSubscribe the ones watched. */
    public abstract void applySnapshot();

    /** The observer that records what subscription reads. */
    public abstract ActionCallback2 getListener(Resumable subscription);

    /** The subscription's job ended. */
    public abstract void onEvent(PendingJob job);

    /** A new run of subscription starts recording its reads. */
    public abstract void onSubscribe(Resumable subscription);

    /** Stops watching and forgets the subscription. */
    public abstract void reset();
}

/*
 * Takes the manager's subscription under manager.lock when the written state is one the last run
 * read, then resumes it with Unit. Any other write does nothing but return Unit.
 */
package unnamed;

/**
 * The global write observer of a snapshot flow manager (kind 24, target a
 * SingleSubscriptionManager): a write of a state the last run read resumes the subscription.
 */
public final class SnapshotCallback implements ActionCallback2 {
    public final Object target;
    public final byte kind;

    public SnapshotCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        SingleSubscriptionManager manager = (SingleSubscriptionManager) target;
        Resumable subscription = null;
        synchronized (manager.lock) {
            Snapshot watched = manager.snapshotHead;
            // The last run read either one object (pendingSnapshot) or the set snapshotHead.
            if (state == manager.pendingSnapshot || watched != null && watched.contains(state)) {
                subscription = manager.subscription;
            }
        }
        // Resumed outside the lock, so the subscription never runs while manager.lock is held.
        if (subscription != null) {
            subscription.invokeSuspend(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

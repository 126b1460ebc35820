/*
 * Keeps one pending mutation and lets a new one replace it unless the new one has lower priority.
 * The displaced mutation is cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationCoordinator {

    public final AtomicReference pending = new AtomicReference<>(null);
    public final Lock mutationQueue = new Lock();

    public final void setCurrentMutation(Mutation toAct) {
        while(true) {
            Mutation existingPending = (Mutation) pending.get();
            // Equal priority does not throw, so a newer mutation of the same priority replaces the
            // pending one.
            if(existingPending != null && toAct.priority.compareTo(existingPending.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }

            // If the swap fails while pending is unchanged, the swap is retried. If another thread
            // replaced it, the outer loop rereads it and checks priority again.
            do {
                if(pending.compareAndSet(existingPending, toAct)) {
                    if(existingPending != null) {
                        existingPending.completion.cancel(new NamedTag("Mutation interrupted", (byte) 0));
                    }
                    return;
                }
            } while(pending.get() == existingPending);
        }
    }
}

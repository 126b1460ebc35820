/*
 * Queues completion callbacks for placed nodes and runs them in one batch through dispatch.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Runs the callbacks of layout nodes that were placed, once the layout pass is over. pendingPosition
 * holds the dispatch posted and not yet run, so only one is posted at a time.
 */
public final class PositionDispatcher {
    public final ArrayList callbacks = new ArrayList();
    public Object pendingPosition;

    /** Runs the callbacks queued so far, in order; callbacks queued while they run wait for the next dispatch. */
    public void dispatch() {
        // Copying and then clearing before running lets a callback queue more work without
        // disturbing this loop.
        Object[] queued = callbacks.toArray();
        callbacks.clear();
        for (Object callback : queued) {
            ((ValueProvider) callback).getValue();
        }
    }
}

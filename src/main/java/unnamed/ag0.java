/*
 * Batches focus changes: callers add nodes to the two sets and call a, which posts this runnable
 * to the main looper at most once until it runs. The run first moves each target's listening
 * ancestors into the listener set, then notifies every listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Gathers the focus nodes whose focus state may have changed: c the focus targets
 * (FocusTargetModifierNode), d the focus event nodes (FocusEventModifierNode). a schedules one
 * pass on the main thread, which sends each gathered FocusEventListener, and each one before a gathered target in the target's chain, the focus
 * state of the first focus target at or after it in its chain (of its own node when there is
 * none).
 */
public final class ag0 implements Runnable {
    public final Snapshot c = new Snapshot();
    public final Snapshot d = new Snapshot();
    private boolean scheduled;

    public void a() {
        if (!scheduled) {
            scheduled = true;
            new Handler(Looper.getMainLooper()).post(this);
        }
    }

    @Override
    public void run() {
        // The flag is cleared first, so a call to a made during the pass posts a fresh run rather
        // than being lost.
        scheduled = false;
        // Both sets are copied and then cleared before use, so nodes added while listeners run
        // wait for the next pass.
        Object[] targets = c.toArray();
        c.clear();
        for (Object target : targets) {
            for (FocusNode node = ((FocusNode) target).node.parent; node != null; node = node.parent) {
                if (node instanceof FocusEventListener) {
                    d.a(node);
                }
            }
        }
        Object[] listeners = d.toArray();
        d.clear();
        for (Object listener : listeners) {
            if (listener instanceof FocusEventListener) {
                ((FocusEventListener) listener).onFocusChanged(stateAt((FocusNode) listener));
            }
        }
    }

    private static FocusStatus stateAt(FocusNode listener) {
        // Walks down the child links from the listener's node to the first focus target.
        for (FocusNode node = listener.node; node != null; node = node.child) {
            if (node instanceof FocusTargetModifierNode) {
                return FocusNode.fetchFocusState(node);
            }
        }
        return FocusNode.fetchFocusState(listener.node);
    }
}

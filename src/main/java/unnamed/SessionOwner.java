/*
 * Hover handling for a clickable node. onHoverEnter and onHoverExit each launch a SessionCoroutine
 * on the node's own scope, which is created lazily on the main dispatcher. channel holds the enter
 * in progress. onDetach ends that enter without a coroutine, by calling tryEmit directly. It then
 * cancels and drops the scope, so a later use builds a new one.
 */
package unnamed;

/**
 * The hover side of a clickable element: channel is the hover in progress, or null, and shape
 * the interaction source its enter and exit go to. Each is emitted from a coroutine of the
 * node's own scope, made on first use on the main thread and cancelled when the node detaches.
 */
public class SessionOwner extends FocusNode {
    public SessionChannel channel;
    public TextShape shape;
    /**
     * Null until getScope first runs, and null again after detach.
     */
    private CoroutineScope scope;
    /** The presses that keys started, and the press of the pointer; null when none. */
    public final ValueStore sessionMap = new ValueStore();
    public Request pendingRequest;
    /** While false the element takes no hover. */
    public boolean enabled = true;

    public SessionOwner(TextShape shape) {
        this.shape = shape;
    }

    public final CoroutineScope getScope() {
        CoroutineScope current = scope;
        if (current == null) {
            // A fresh job on the main dispatcher, made only on first use, so a node that never
            // hovers creates no scope.
            current = new ContextScope(new JobSupport(null).plus(MainDispatchers.mainDispatcher));
            scope = current;
        }
        return current;
    }

    /** A pointer started hovering: emits an enter unless a hover is in progress. */
    public final void onHoverEnter() {
        // A disabled node ignores new hovers. onHoverExit has no such check, so onDisabled can
        // still end a hover.
        if (!enabled) {
            return;
        }
        // Kind 0 selects the enter body.
        CertificateCleaner.launch(getScope(), null, new SessionCoroutine(this, null, (byte) 0), 3);
    }

    /** The pointer left: emits the exit of the hover in progress, if any. */
    public final void onHoverExit() {
        CertificateCleaner.launch(getScope(), null, new SessionCoroutine(this, null, (byte) 1), 3);
    }

    public final void onEnabled() {
        enabled = true;
    }

    /** Disabled: a hover in progress ends, and no new one starts until enabled again. */
    public final void onDisabled() {
        // Set before the exit is launched, so an enter arriving meanwhile is already refused.
        enabled = false;
        onHoverExit();
    }

    @Override
    public void onDetach() {
        SessionChannel enter = channel;
        // Uses tryEmit instead of a launched coroutine because the scope is cancelled right after.
        // With no source, nothing is emitted but channel is still cleared.
        if (enter != null && shape != null) {
            shape.tryEmit(new SessionFlush(enter));
        }
        channel = null;
        CoroutineScope current = scope;
        if (current != null) {
            ((Job) current.getCoroutineContext().get(Job.KEY)).cancel(null);
            scope = null;
        }
    }
}

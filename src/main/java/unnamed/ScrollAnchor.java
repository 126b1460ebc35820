package unnamed;

import android.view.ActionMode;
import android.view.View;

/**
 * actionMode, anchor and hideAction are not set by the constructor and start null.
 */
public final class ScrollAnchor implements TextToolbarProvider {
    public final MutationCoordinator queue;
    public final FlowWrapper stateFlow;
    public final AnchorCallback startAction;
    public final AnchorCallback finishAction;
    public Runnable hideAction;
    public final ValueProvider actionProvider;
    public final View view;
    public final ActionCallback2 host;
    public ActionMode actionMode;
    public ReceiveTask anchor;

    public ScrollAnchor(View view, ActionCallback2 host, ValueProvider actionProvider) {
        this.view = view;
        this.host = host;
        this.actionProvider = actionProvider;
        this.queue = new MutationCoordinator();
        this.stateFlow = new FlowWrapper(new AnchorCallback(this, (byte) 0));
        this.startAction = new AnchorCallback(this, (byte) 1);
        this.finishAction = new AnchorCallback(this, (byte) 2);
    }

    @Override
    public final Object start(ActionScope session, Continuation continuation) {
        ActionCollector collector = new ActionCollector(this, session, null, (byte) 1);
        MutationCoordinator coordinator = this.queue;
        Object result = CertificateCleaner.withScope(new QueueFlow(InputMode.Default, coordinator, collector, null, (byte) 1), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

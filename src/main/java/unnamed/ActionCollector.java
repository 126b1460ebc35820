/*
 * Runs a text toolbar session as a two-step state machine over label. Step 0 starts the anchor's
 * read watching, fills the toolbar, posts a ReceiveTask to the anchor's view and suspends on a
 * SuspendedCall. getValue, called when the action mode is destroyed, resumes that call. However
 * the wait ends, by resume, cancellation or a throw during setup, finish stops watching, removes a
 * task still posted and runs the anchor's finishAction.
 */
package unnamed;

/**
 * Kind 1: the body of a ScrollAnchor's start, run while it holds its queue. It shows the
 * session's toolbar over the anchor's view until the toolbar is closed or the caller is
 * cancelled, then hides it; the toolbar's actions follow the states the session reads to set
 * them. getValue is the toolbar's end: the action mode was destroyed.
 */
public final class ActionCollector extends SuspendLambda implements ComposableLambda, ValueProvider {
    public final byte kind;
    public final ScrollAnchor anchor;
    public final ActionScope session;
    public final TextActionModeCallback callback = new TextActionModeCallback(this);
    public SuspendedCall call;
    public int label;

    public ActionCollector(ScrollAnchor anchor, ActionScope session, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.anchor = anchor;
        this.session = session;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores value and copies anchor, session and kind, so each invoke starts at label
        // 0 with its own callback and call.
        return ((ActionCollector) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ActionCollector(this.anchor, this.session, continuation, this.kind);
    }

    /** Sets the session's actions on the toolbar again, watching the states read for them. */
    public final void update() {
        this.anchor.stateFlow.observeReads(this, this.anchor.startAction, new Fill(this));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                ScrollAnchor anchor = this.anchor;
                // Intercepted, so the resume from getValue continues this method on the
                // coroutine's dispatcher.
                SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(this));
                call.initCancellability();
                this.call = call;
                this.label = 1;
                try {
                    anchor.stateFlow.start();
                    update();
                    // Kept on the anchor so finish can cancel the post if the session ends before
                    // it runs.
                    anchor.anchor = new ReceiveTask(anchor, this.callback, this.session, (byte) 0);
                    anchor.view.post(anchor.anchor);
                    result = call.getResult();
                } catch (Throwable thrown) {
                    finish();
                    throw thrown;
                }
                // Unless the call was already resumed, getResult gives COROUTINE_SUSPENDED and
                // this step returns; otherwise control falls through to finish at once.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            // fall through: the toolbar was closed
            case 1:
                finish();
                // finish comes before the check, so a cancelled wait still takes the toolbar down
                // before rethrowing.
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** The action mode was destroyed: start returns. */
    @Override
    public final Object getValue() {
        SuspendedCall call = this.call;
        // call is null until step 0 ran, so a destroy before that only returns Unit.
        if (call != null) {
            call.tryResume(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /** Stops watching, drops a start not yet run and finishes the action mode. */
    private void finish() {
        ScrollAnchor anchor = this.anchor;
        anchor.stateFlow.stop();
        anchor.stateFlow.clear();
        ReceiveTask pending = anchor.anchor;
        anchor.anchor = null;
        if (pending != null) {
            anchor.view.removeCallbacks(pending);
        }
        anchor.finishAction.invoke(this);
    }

    /** Lets the session set the toolbar's actions. */
    private static final class Fill implements ValueProvider {
        final ActionCollector collector;

        Fill(ActionCollector collector) {
            this.collector = collector;
        }

        @Override
        public Object getValue() {
            this.collector.session.fillToolbar(this.collector.callback);
            return Unit.INSTANCE;
        }
    }
}

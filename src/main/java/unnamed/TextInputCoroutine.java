/*
 * Runs as a coroutine whose kind picks its body, and create rebuilds it with the same fields for a
 * new completion. Kind 0 builds a TextInputSessionState on the node's view, installs it as the
 * adapter's state and the view's text input request, restarts input so the input method
 * reconnects, then suspends until cancelled; close then uninstalls the state. Kind 1 collects the
 * adapter's shared flow into a session state, whose emit starts stylus handwriting.
 */
package unnamed;

import android.view.View;

/**
 * The body of a text field's input method session, chosen by kind.
 * Kind 0 opens the session in the view hosting node: a new session state, set up by args when
 * given, becomes the adapter's state and the source of the view's input connections until the
 * session is cancelled; while it runs, handwriting requests the adapter emits start stylus
 * handwriting. Kind 1 collects those requests into the session state.
 */
public final class TextInputCoroutine extends SuspendLambda {
    public final byte kind;
    public final InputEventArgs args;
    public final TextInputAdapter adapter;
    public final FocusNode node;
    public final CompositeListener triggers;
    public final TextInputSessionState request;
    public int label;
    private TextInputSessionState opened;
    private Job handwriting;

    public TextInputCoroutine(InputEventArgs args, TextInputAdapter adapter, FocusNode node, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.args = args;
        this.adapter = adapter;
        this.node = node;
        this.triggers = null;
        this.request = null;
    }

    public TextInputCoroutine(CompositeListener triggers, TextInputSessionState request, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.args = null;
        this.adapter = null;
        this.node = null;
        this.triggers = triggers;
        this.request = request;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        if (this.kind == 1) {
            return new TextInputCoroutine(this.triggers, this.request, completion, this.kind);
        }
        return new TextInputCoroutine(this.args, this.adapter, this.node, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind == 1) {
            // Label 0 starts collecting; if collect suspends, the coroutine resumes later at label
            // 1, where only a failure is rethrown.
            if (this.label == 0) {
                ComposerUtils.throwOnFailure(result);
                this.label = 1;
                Object outcome = this.triggers.collect(this.request, this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            ComposerUtils.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        switch (this.label) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                View view = CharValidator.requireView(this.node);
                TextInputSessionState state = new TextInputSessionState(view, new SavedStateRegistry(view));
                this.opened = state;
                // The handwriting collector runs as a separate job in the node's scope, only with
                // DebugFlags.enabled and when the adapter has a shared flow; close cancels it.
                if (DebugFlags.enabled) {
                    CompositeListener flow = this.adapter.getSharedFlow();
                    if (flow != null) {
                        this.handwriting = CertificateCleaner.launch(this.node.getCoroutineScope(), null,
                                new TextInputCoroutine(flow, state, null, (byte) 1), 1);
                    }
                }
                // args sets up the state before it is installed, so the input method's first
                // connection after restartInput already sees that setup.
                if (this.args != null) {
                    this.args.invoke(state);
                }
                // From here the adapter and the view hand input method requests to this state.
                this.adapter.state = state;
                if (view instanceof ComposeView) {
                    ((ComposeView) view).textInputRequest = state;
                }
                // The input method asks the view for a fresh connection, which now comes from state.
                state.inputManager.getInputMethodManager().restartInput(view);
                this.label = 1;
                // Waits for cancellation: the call is only ever resumed with a CancellationException.
                SuspendedCall wait = new SuspendedCall(1, ComposerUtils.intercepted(this));
                // Making the call cancellable lets cancelling the coroutine resume it, which is
                // how the session ends.
                wait.initCancellability();
                Object outcome = wait.getResult();
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // Reached only if the wait returns without suspending; the state is still
                // uninstalled.
                close();
                return Unit.INSTANCE;
            }
            case 1:
                // close runs before the cancellation is rethrown, so the state is uninstalled
                // however the session ends.
                close();
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Ends the session: its state stops serving the adapter and the view. */
    private void close() {
        TextInputSessionState state = this.opened;
        Job job = this.handwriting;
        if (job != null) {
            job.cancel(null);
        }
        // Each reference is cleared only if it still points to this session's state, so a newer
        // session installed meanwhile stays in place.
        if (this.adapter.state == state) {
            this.adapter.state = null;
        }
        View view = state.view;
        if (view instanceof ComposeView && ((ComposeView) view).textInputRequest == state) {
            ((ComposeView) view).textInputRequest = null;
        }
    }
}

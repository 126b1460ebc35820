/*
 * Suspend bodies for two unrelated jobs, chosen by kind; each kind has its own constructor, which
 * leaves the other kind's fields null. Kind 0 runs straight through. Kind 16 is a state machine on
 * label: state 0 starts the session in the host view and may suspend there, and state 1 handles
 * the resume after that suspension. create copies only the fields of the matching kind.
 */
package unnamed;

/**
 * Kind 0: hides sheet, the dismiss action of a modal sheet.
 * Kind 16: runs session as the text input session of the view that hosts node; a session started
 * before in that view is cancelled. Ends only by cancellation or failure.
 */
public final class ScopedTask extends SuspendLambda {
    public final FocusNode node;
    public final SuspendLambda session;
    public final DragSheetState sheet;
    public final byte kind;
    /**
     * Resume state of kind 16: 0 before starting, 1 after suspending in handleSuspend.
     */
    public int label;

    public ScopedTask(FocusNode node, SuspendLambda session, Continuation continuation, byte kind) {
        super(2, continuation);
        this.node = node;
        this.session = session;
        this.sheet = null;
        this.kind = kind;
    }

    public ScopedTask(DragSheetState sheet, Continuation continuation, byte kind) {
        super(2, continuation);
        this.node = null;
        this.session = null;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The kind picks which constructor to reuse, so each copy keeps only its own kind's
        // fields.
        if (this.kind == 0) {
            return new ScopedTask(this.sheet, completion, this.kind);
        }
        return new ScopedTask(this.node, this.session, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind == 0) {
            ComposerUtils.throwOnFailure(result);
            // Moves the sheet to Hidden at once rather than animating.
            this.sheet.controller.snapTo(SheetValue.Hidden);
            return Unit.INSTANCE;
        }
        if (this.kind != 16) {
            throw new IllegalStateException("ScopedTask kind " + this.kind);
        }
        switch (this.label) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                ComposeView host = (ComposeView) CharValidator.requireView(this.node);
                // label is set before the call so that, if handleSuspend suspends, the later
                // resume lands in case 1.
                this.label = 1;
                Object outcome = host.handleSuspend(this.session, this);
                // COROUTINE_SUSPENDED is handed up unchanged so the caller suspends too; any other
                // value means the session ended without suspending.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Resumed after the suspension: a failure is rethrown, otherwise the task
                // completes.
                ComposerUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label means the body was resumed out of order.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

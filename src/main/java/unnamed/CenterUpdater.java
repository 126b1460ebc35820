/*
 * Drives the magnifier refresh loop as a resumable state machine. Step 0 is a fresh start; step 1
 * means the last run suspended in receive, so a resume first acts on the signal it brought and
 * then waits for the next one.
 */
package unnamed;

import android.widget.Magnifier;

/**
 * The magnifier node's loop: each signal its draw sends through the update channel makes the
 * shown magnifier copy the content under it again. Runs until the node's scope is cancelled.
 */
public final class CenterUpdater extends SuspendLambda implements ComposableLambda {
    public final TextFieldState owner;
    public final byte kind;
    public int step;

    public CenterUpdater(TextFieldState owner, Continuation continuation, byte kind) {
        super(2, continuation);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new CenterUpdater(this.owner, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CenterUpdater) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        if (this.step == 1) {
            // On resume, the signal that arrived is the reason for this refresh; its value is not
            // read.
            refresh();
        }
        this.step = 1;
        while (true) {
            Channel updates = this.owner.updates;
            // A null channel ends the loop normally; the channel is read again on every pass, so
            // clearing it stops the loop.
            if (updates == null) {
                return Unit.INSTANCE;
            }
            Object received = updates.receive(this);
            if (received == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return received;
            }
            refresh();
        }
    }

    private void refresh() {
        SlotHolder magnifier = this.owner.magnifier;
        // When no magnifier is shown, the signal is ignored.
        if (magnifier != null) {
            ((Magnifier) magnifier.value).update();
        }
    }
}

/*
 * A coroutine body in state-machine form, where label records where invokeSuspend resumes. create
 * makes a fresh copy with the same job, manager and kind for a new run. The first pass joins
 * previous when there is one. If the join suspends, it returns the suspension marker and resumes
 * later with label 1. Both paths then start a check through the manager with an UpdateCheckAction
 * of kind 0, whatever this worker's kind.
 */
package unnamed;

/**
 * Update work started from the activity, chosen by kind. 5: the automatic daily check; it waits
 * for previous, the update job still running if any, to finish, then starts the same check as
 * the "check now" action, which the manager drops while another check runs.
 */
public final class UpdateWorker extends SuspendLambda {
    public final Job previous;
    public final UpdateManager manager;
    public final byte kind;
    public int label;

    public UpdateWorker(Job previous, UpdateManager manager, Continuation completion, byte kind) {
        super(2, completion);
        this.previous = previous;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new UpdateWorker(this.previous, this.manager, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // Rethrows when the coroutine was started with a failure result.
                ComposerUtils.throwOnFailure(result);
                if (this.previous != null) {
                    // label is set before join, so a later resumption lands in case 1 instead of
                    // joining again.
                    this.label = 1;
                    Object joined = this.previous.join(this);
                    if (joined == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return joined;
                    }
                }
                break;
            case 1:
                // A failure handed to the resumption is rethrown here, and the check below is then
                // not started.
                ComposerUtils.throwOnFailure(result);
                break;
            default:
                // Any other label means invokeSuspend is resumed past its last state.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.manager.checkForUpdates(new UpdateCheckAction(this.manager, null, (byte) 0));
        return Unit.INSTANCE;
    }
}

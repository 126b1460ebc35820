/*
 * Runs the update check as a suspendable state machine. It publishes a checking state and then
 * suspends on the download. Any failure other than cancellation becomes an error message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The "check now" update work: marks the state as checking and reads the update feed through
 * BackgroundTask kind 0, which validates it, keeps it as latest.json, records the check time and
 * hands the release to the manager; a failure becomes the state's error.
 */
public final class UpdateCheckAction extends SuspendLambda {
    public final UpdateManager manager;
    public final byte kind;
    /**
     * 0 before the first run; 1 once the download has started and the code resumes after it.
     */
    public int label;

    public UpdateCheckAction(UpdateManager manager, Continuation completion, byte kind) {
        // Arity 2 for the two-argument suspend lambda; kind is kept but not read in this class.
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new UpdateCheckAction(this.manager, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0:
                    ComposerUtils.throwOnFailure(result);
                    // Published before the download starts, so observers see the checking state
                    // while it runs.
                    publish(true, null);
                    this.label = 1;
                    Object read = this.manager.download(this.manager.feedUrl, new BackgroundTask(this.manager, null, (byte) 0), this);
                    // On suspension the marker goes back to the caller, and the result comes back
                    // in through case 1 on resume.
                    if (read == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return read;
                    }
                    break;
                case 1:
                    ComposerUtils.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (CancellationException e) {
            // Caught before Exception, so a cancellation propagates as a cancellation instead of
            // becoming an error message.
            throw e;
        } catch (Exception e) {
            // Only UpdateException messages reach the user; any other failure shows a fixed
            // message.
            publish(false, e instanceof UpdateException ? e.getMessage() : "暂时无法检查更新。");
        }
        return Unit.INSTANCE;
    }

    /** Sets checking and error, keeping every other field; retried when another writer won. */
    private void publish(boolean checking, String error) {
        MutableStateFlow state = this.manager.state;
        // The compare-and-set retries until the copy is written over the exact value it was built
        // from.
        while (true) {
            Object value = state.getValue();
            if (state.compareAndSet(value, UpdateState.copy((UpdateState) value, null, checking, false, 0L, false, error, false, 0L, 445))) {
                return;
            }
        }
    }
}

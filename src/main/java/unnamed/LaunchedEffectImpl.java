/*
 * Ties a coroutine's lifetime to the composition through the remember callbacks, with one job per
 * instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Launches block on the main thread when it enters the composition and cancels it when it
 * leaves.
 */
public final class LaunchedEffectImpl implements RememberObserver {
    public final SuspendLambda block;
    public Job job;

    public LaunchedEffectImpl(SuspendLambda block) {
        this.block = block;
    }

    @Override
    public void onRemembered() {
        // Cancels any job left from an earlier onRemembered, so at most one job runs per instance.
        if (job != null) {
            job.cancel(new CancellationException("Old job was still running"));
        }
        job = CertificateCleaner.launch(new ContextScope(MainDispatchers.mainDispatcher), null, block, 1);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(new CancellationException("The effect left the composition"));
        }
        // Cleared so that a later onRemembered finds no old job to cancel.
        job = null;
    }

    @Override
    public void onAbandoned() {
        // Cancels the job exactly as a forget would.
        onForgotten();
    }
}

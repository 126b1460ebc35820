/*
 * Records why a Recomposer shut down and publishes the ShutDown state, doing both under its state
 * lock so that cause and state change together.
 */
package unnamed;

/**
 * A one-argument callback over captured values, chosen by kind. Kind 4 completes the shutdown of
 * the Recomposer target once its effect job has completed with the cause it is given: under the
 * state lock the close cause becomes the error that shut it down (with that cause added as
 * suppressed), or that cause when there was none, and the state becomes ShutDown.
 */
public final class CapturedLambda implements ActionCallback2 {
    public final Object target;
    public final Object captured;
    public final byte kind;

    public CapturedLambda(Object target, Object captured, byte kind) {
        this.target = target;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        Recomposer recomposer = (Recomposer) target;
        Throwable error = (Throwable) captured;
        Throwable jobCause = (Throwable) arg;
        synchronized (recomposer.stateLock) {
            if (error != null) {
                // The job's cause is added only when it is non-null and a different object,
                // because a throwable cannot suppress itself.
                if (jobCause != null && jobCause != error) {
                    error.addSuppressed(jobCause);
                }
                recomposer.closeCause = error;
            } else {
                // With no earlier error, the job's cause becomes the close cause, and that cause
                // may be null.
                recomposer.closeCause = jobCause;
            }
            recomposer.stateFlow.updateState(null, WorkerState.ShutDown);
        }
        return Unit.INSTANCE;
    }
}

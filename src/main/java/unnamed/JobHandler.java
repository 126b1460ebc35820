/*
 * Adapts join's two callbacks to ActionCallback2: kind 0 resumes a SuspendedCall with Unit when
 * the job completes, and kind 2 disposes the completion handle when that call is cancelled.
 */
package unnamed;

/**
 * Handler run with a job's cause; kind 0 resumes a waiting call, 1 cancels a call with the cause,
 * 2 disposes a handle.
 */
public final class JobHandler implements ActionCallback2 {
    public final Object target;
    public final byte kind;

    public JobHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        // Any kind other than 0 or 1 disposes target, and every branch returns Unit.INSTANCE.
        switch (kind) {
            case 0:
                ((SuspendedCall) target).complete(Unit.INSTANCE);
                break;
            case 1:
                ((SuspendedCall) target).cancel((Throwable) cause);
                break;
            default:
                ((Disposable) target).dispose();
                break;
        }
        return Unit.INSTANCE;
    }
}

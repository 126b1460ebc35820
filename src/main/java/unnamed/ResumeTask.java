/*
 * Wraps a deferred resume as a Runnable so it can run later or on another thread.
 */
package unnamed;

/**
 * Resumes a suspended call with a value when run.
 */
public final class ResumeTask implements Runnable {
    public final SuspendedCall call;
    public final Object value;

    public ResumeTask(SuspendedCall call, Object value) {
        this.call = call;
        this.value = value;
    }

    @Override
    public void run() {
        // A call that is no longer active is skipped, so a call already completed or cancelled is
        // left untouched.
        if (call.isActive()) {
            call.complete(value);
        }
    }
}

/*
 * Coroutine scope whose context is built on first request from the parent context e plus a new
 * child JobSupport, and cancelled when the composition forgets or abandons it. The sentinel h
 * records a cancellation that arrives before the context exists, so the context built afterwards
 * starts with an already cancelled job. Every write to g happens under the lock f.
 */
package unnamed;

public final class uq1 implements CoroutineScope, RememberObserver {
    public static final pn h = new pn((byte) 0);
    /**
     * Read without the lock on the fast path; volatile makes a context published under the lock
     * visible to other threads.
     */
    public volatile CoroutineContext g;
    public final CoroutineContext e;
    public final uq1 f;

    public uq1(CoroutineContext e) {
        this.e = e;
        f = this;
    }

    // cancels the job of an already created context, otherwise marks the context as cancelled
    public final void a() {
        synchronized (f) {
            CoroutineContext current = this.g;
            if (current == null) {
                this.g = h;
            } else {
                xh0 cause = new xh0((byte) 0);
                Job job = (Job) current.get(Job.KEY);
                if (job != null) {
                    job.cancel(cause);
                }
            }
        }
    }

    @Override
    public final void onRemembered() {}

    @Override
    public final void onForgotten() {
        a();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineContext current = this.g;
        if (current == null || current == h) {
            // The extra element is prepared outside the lock, and g is checked again inside it so
            // that two racing callers end up with a single context.
            qw scale = (qw) this.e.get(qw.f);
            CoroutineContext extra;
            if (scale != null) {
                extra = new tq1(scale, this);
            } else {
                extra = EmptyCoroutineContext.INSTANCE;
            }
            synchronized (f) {
                current = this.g;
                if (current == null) {
                    CoroutineContext parent = this.e;
                    Job parentJob = (Job) parent.get(Job.KEY);
                    current = parent.plus(new JobSupport(parentJob)).plus(EmptyCoroutineContext.INSTANCE).plus(extra);
                } else if (current == h) {
                    CoroutineContext parent = this.e;
                    Job parentJob = (Job) parent.get(Job.KEY);
                    JobSupport job = new JobSupport(parentJob);
                    job.cancel(new xh0((byte) 0));
                    current = parent.plus(job).plus(EmptyCoroutineContext.INSTANCE).plus(extra);
                }
                this.g = current;
            }
        }
        current.getClass();
        return current;
    }

    @Override
    public final void onAbandoned() {
        a();
    }
}

package unnamed;

/**
 * Builds its context lazily in e(); h marks a cancel that arrived before any context existed.
 */
public final class uq1 implements j00, sq1 {
    public static final pn h = new pn((byte) 0);
    public volatile a00 g;
    public final a00 e;
    public final uq1 f;

    public uq1(a00 e) {
        this.e = e;
        f = this;
    }

    // cancels the job of an already created context, otherwise marks the context as cancelled
    public final void a() {
        // Locks on f, which is this instance, so a() and e() never see g half-updated.
        synchronized (f) {
            a00 current = this.g;
            if (current == null) {
                this.g = h;
            } else {
                xh0 cause = new xh0((byte) 0);
                mu0 job = (mu0) current.o(o2.Z);
                if (job != null) {
                    job.c(cause);
                }
            }
        }
    }

    @Override
    public final void b() {}

    @Override
    public final void d() {
        a();
    }

    @Override
    public final a00 e() {
        a00 current = this.g;
        // Extra is built outside the lock; if another thread stored a context first, it is
        // discarded.
        if (current == null || current == h) {
            qw scale = (qw) this.e.o(qw.f);
            a00 extra;
            if (scale != null) {
                extra = new tq1(scale, this);
            } else {
                extra = qa0.e;
            }
            synchronized (f) {
                current = this.g;
                if (current == null) {
                    a00 parent = this.e;
                    mu0 parentJob = (mu0) parent.o(o2.Z);
                    current = parent.l(new ou0(parentJob)).l(qa0.e).l(extra);
                } else if (current == h) {
                    a00 parent = this.e;
                    mu0 parentJob = (mu0) parent.o(o2.Z);
                    tu0 job = new ou0(parentJob);
                    job.w(new xh0((byte) 0));
                    current = parent.l(job).l(qa0.e).l(extra);
                }
                // From here on g is never null or h, so later calls return the stored context.
                this.g = current;
            }
        }
        current.getClass();
        return current;
    }

    @Override
    public final void f() {
        a();
    }
}

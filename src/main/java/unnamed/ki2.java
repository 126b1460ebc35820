/*
 * Settles the race between a job's cancellation and the end of a blocking call with a
 * compare-and-swap on state. invoke, run on cancellation, and n, run when the call ends, both try
 * to move state off 0. If invoke wins it interrupts the thread and sets 3; if n wins it sets 1 and
 * disposes j. An object must be built on the thread that runs the call, since targetThread is
 * captured then.
 */
package unnamed;

/**
 * The interrupt state of a thread that runs a blocking call for a coroutine: a cancellation of the
 * coroutine's job while the call runs interrupts the thread. state is 0 while the call runs, 1 once
 * it has finished, 2 while the interrupt is being delivered and 3 once it has been.
 */
public final class ki2 implements ActionCallback2 {
    /** The offset of state, for compare-and-swap. */
    public static final long k;

    static {
        try {
            k = UnsafeAccess.UNSAFE.objectFieldOffset(ki2.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            // The field is declared in this class, so a missing one means it cannot work, and
            // class initialisation fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int state;
    public final Thread targetThread = Thread.currentThread();
    /** The registration on the job's cancellation, removed once the call is over. */
    public Disposable j;

    /** Fails on a state value that cannot occur. */
    public static void o(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    /** Called on cancellation of the job: interrupts the thread unless the call has finished. */
    @Override
    public Object invoke(Object cause) {
        // A failed compare-and-swap re-reads state; once n has set 1 the loop ends and no
        // interrupt is sent.
        while (state == 0) {
            if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, k, 0, 2)) {
                targetThread.interrupt();
                // Written only after the interrupt, so n, while it waits on 2, knows the interrupt
                // has landed before clearing it.
                state = 3;
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Called when the call is over: stops listening for cancellation, or, when an interrupt was
     * delivered for it, waits for that and clears the thread's interrupt flag.
     */
    public void n() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, k, 0, 1)) {
                    if (j != null) {
                        // Disposal happens only on the normal path; j may still be null if the
                        // call ended before it was registered.
                        j.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                o(current);
            }
        }
    }
}

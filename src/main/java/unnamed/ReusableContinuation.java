/*
 * Wraps a delegate continuation and forwards its context and its resumption, while keeping the
 * state fields that are read and written through Unsafe. resumeWith records a CompletedState
 * holding the result and the current cancel handler before passing the result on. detachChild
 * clears the parent registration only once.
 */
package unnamed;

/**
 * A cancellable continuation that a DispatchedContinuation may keep and hand out again (see
 * AnimationDefaults.claimReusableContinuation): state is ActiveState.INSTANCE until it is resumed,
 * then a CompletedState; decision is the word reset before reuse. Both are written through Unsafe
 * at STATE_OFFSET and DECISION_OFFSET.
 */
public final class ReusableContinuation implements Continuation {
    public static final long STATE_OFFSET;
    public static final long DECISION_OFFSET;

    static {
        // The offsets are looked up by field name, so renaming state or decision makes class
        // loading fail with an ExceptionInInitializerError.
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ReusableContinuation.class.getDeclaredField("state"));
            DECISION_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ReusableContinuation.class.getDeclaredField("decision"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final int resumeMode;
    public final Continuation delegate;
    /**
     * volatile keeps writes visible to other threads, including those that reach these fields
     * through Unsafe at the stored offsets.
     */
    public volatile Object state = ActiveState.INSTANCE;
    public volatile int decision = 536870911;
    /** The handler run when the continuation is cancelled, or null. */
    public ActionCallback2 cancelHandler;
    /** The registration with the parent job, disposed of by detachChild. */
    public Disposable parentHandle;

    public ReusableContinuation(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // The state is set before the delegate runs, so code reached from the delegate already
        // sees this continuation as completed, holding the handler current at that moment.
        this.state = new CompletedState(result, this.cancelHandler);
        this.delegate.resumeWith(result);
    }

    /** Unregisters from the parent job, so the parent no longer cancels this continuation. */
    public void detachChild() {
        Disposable handle = this.parentHandle;
        if (handle != null) {
            // The field is cleared before dispose, so a second call does nothing.
            this.parentHandle = null;
            handle.dispose();
        }
    }
}

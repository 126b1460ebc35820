package unnamed;

/**
 * Static helpers, among them the coroutine builders: launch, withContext and delay.
 */
public abstract class CertificateCleaner {
    /** Children packed at the start of a row. */
    public static final SpacedArrangement rowStart = new SpacedArrangement(0.0F, new TransferCurve((byte) 1));
    /** Children packed at the end of a row. */
    public static final SpacedArrangement rowEnd = new SpacedArrangement(0.0F, new TransferCurve((byte) 2));
    /** Children packed at the top of a column. */
    public static final SpacedArrangement columnTop = new SpacedArrangement(0.0F, null);

    /** The outcome of a load that failed: never ready. */
    public static final ReadyState notReady = new ReadyState(false);

    protected CertificateCleaner() {
    }

    /**
     * As a TLS certificate chain cleaner: the server's chain ordered from its leaf to a trusted
     * root, without the certificates that are not part of it.
     */
    public abstract java.util.List cleanChain(String hostName, java.util.List chain);

    /**
     * Starts block in a new coroutine, a child of the scope's job, on the scope's dispatcher (the
     * default background one if it has none). Bit 0 of flags means context was not given.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, SuspendLambda block, int flags) {
        if ((flags & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineContext newContext = scope.getCoroutineContext().plus(context);
        if (newContext.get(ContinuationInterceptor.KEY) == null) {
            newContext = newContext.plus(BackgroundDispatchers.defaultDispatcher);
        }
        StandaloneCoroutine coroutine = new StandaloneCoroutine(newContext, true);
        coroutine.start(block);
        return coroutine;
    }

    /**
     * Runs block with the caller's context plus context, suspending the caller until it is done;
     * the caller resumes on its own dispatcher.
     */
    public static Object withContext(CoroutineContext context, SuspendLambda block, Continuation continuation) {
        CoroutineContext newContext = continuation.getContext().plus(context);
        Job job = (Job) newContext.get(Job.KEY);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
        ContinuationResumer coroutine = new ContinuationResumer(continuation, newContext);
        coroutine.start(block);
        // Decision 0 -> 1 marks the caller as suspended; 2 means the block has already finished.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(coroutine, ContinuationResumer.decisionOffset, 0, 1)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        Object state = MutableSharedFlowKt.recoverResult(coroutine.getState());
        ComposerUtils.throwOnFailure(state);
        return state;
    }

    /**
     * Runs block in a new scope whose job is a child of the caller's, suspending the caller until
     * the block and every coroutine it launched are done.
     */
    public static Object withScope(SuspendLambda block, Continuation continuation) {
        return withContext(EmptyCoroutineContext.INSTANCE, block, continuation);
    }

    /** Suspends the caller for timeMillis, on its dispatcher's timer; cancelling its job ends it early. */
    public static Object delay(long timeMillis, Continuation continuation) {
        if (timeMillis <= 0L) {
            return Unit.INSTANCE;
        }
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        call.initCancellability();
        ContinuationInterceptor interceptor = (ContinuationInterceptor) continuation.getContext().get(ContinuationInterceptor.KEY);
        CoroutineDispatcher dispatcher = interceptor instanceof CoroutineDispatcher
                ? (CoroutineDispatcher) interceptor : BackgroundDispatchers.defaultDispatcher;
        Disposable timer = dispatcher.schedule(timeMillis, new ResumeTask(call, Unit.INSTANCE));
        call.onCancellation(new JobHandler(timer, (byte) 2));
        return call.getResult();
    }

    /**
     * The composable lambda remembered at this point of the composition, holding block: made on
     * the first call; later calls hand it the new block and, when that differs, invalidate the
     * scopes that called it.
     */
    public static TrackedComposable composableLambda(int key, Object block, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == SharedHolder.defaultStyle) {
            TrackedComposable created = new TrackedComposable(key, true, block);
            composer.updateRememberedValue(created);
            return created;
        }
        TrackedComposable lambda = (TrackedComposable) slot;
        if (lambda.block != block) {
            boolean hadBlock = lambda.block != null;
            lambda.block = block;
            if (hadBlock && lambda.tracked) {
                if (lambda.scope != null) {
                    lambda.scope.invalidate();
                    lambda.scope = null;
                }
                if (lambda.scopes != null) {
                    for (int i = 0; i < lambda.scopes.size(); i++) {
                        ((RecomposeScope) lambda.scopes.get(i)).invalidate();
                    }
                    lambda.scopes.clear();
                }
            }
        }
        return lambda;
    }

    /**
     * The changed flags bits of parameter slot: 3 bits a parameter after the force bit 0.
     */
    public static int i(int bits, int slot) {
        return bits << (slot % 10 * 3 + 1);
    }
}

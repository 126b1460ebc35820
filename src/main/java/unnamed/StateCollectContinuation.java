/*
 * Drives collection of a MutableStateFlow. It reads the boxed value, hands it to collector only
 * when it differs from the previous one, then suspends in awaitChange until the value moves. label
 * records where to resume: 0 re-reads and maybe emits, 1 goes straight to the wait.
 */
package unnamed;

/**
 * The loop of a MutableStateFlow collector: emit the value if it differs from the last one
 * emitted, then wait for a change. label 0 is at the emit, 1 at the wait.
 */
public final class StateCollectContinuation extends ContinuationBase {
    public final MutableStateFlow flow;
    public final FlowCollector collector;
    /** The last value emitted (boxed), null before the first. */
    public Object oldState;
    public int label;

    public StateCollectContinuation(MutableStateFlow flow, FlowCollector collector, Continuation completion) {
        super(completion);
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        Job job = (Job) getContext().get(Job.KEY);
        while (true) {
            if (label == 0) {
                Object newState = flow.boxedValue();
                // Checked on every pass, so a cancelled job stops the loop before another emit.
                if (job != null && !job.isActive()) {
                    throw job.getCancellationException();
                }
                label = 1;
                // oldState is null only before the first emit, because a null in the flow arrives
                // boxed as SharedFunctions.NULL; the first value is therefore always emitted.
                if (oldState == null || !oldState.equals(newState)) {
                    oldState = newState;
                    Object value = newState == SharedFunctions.NULL ? null : newState;
                    if (collector.emit(value, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                }
            }
            // Reset before waiting, so resuming after the wait re-reads the value instead of
            // waiting again.
            label = 0;
            if (flow.awaitChange(oldState, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}

/*
 * Coroutine that copies every value of a MutableStateFlow into a MutableState; it is both the
 * launched lambda and the flow's collector.
 */
package unnamed;

/**
 * Collects flow into state while the composition that launched it keeps it: each value the flow
 * holds is written to state, so the compositions that read state recompose with it.
 */
public final class FlowStateCollector extends SuspendLambda implements ComposableLambda, FlowCollector {
    public final MutableStateFlow flow;
    public final MutableState state;
    private int label;

    public FlowStateCollector(MutableStateFlow flow, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
        this.state = state;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Each value is written at once and emit never suspends, so this collector never holds the
        // flow back.
        state.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy through create and starts it with Unit, and this
        // instance itself is never run.
        return ((FlowStateCollector) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new FlowStateCollector(flow, state, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        if (label == 0) {
            // Label 1 marks that collection has started, so a resume after suspension just returns
            // Unit.
            label = 1;
            Object collected = flow.collect(this, this);
            if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return collected;
            }
        }
        return Unit.INSTANCE;
    }
}

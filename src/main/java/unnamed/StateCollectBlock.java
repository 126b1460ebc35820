/*
 * Coroutine body that collects flow with itself as the collector, so every value the flow emits
 * passes through emit into state. invokeSuspend starts collection only once, while label is 0.
 * create builds a fresh instance for each launch, so each launch starts again at label 0.
 */
package unnamed;

/**
 * The effect of ResultCallback.collectState: collects flow and writes each value into state, so
 * the scopes that read state recompose.
 */
public final class StateCollectBlock extends SuspendLambda implements FlowCollector {
    public final MutableStateFlow flow;
    public final MutableState state;
    private int label;

    public StateCollectBlock(MutableStateFlow flow, MutableState state, Continuation completion) {
        super(2, completion);
        this.flow = flow;
        this.state = state;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new StateCollectBlock(flow, state, completion);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        state.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // The block is both the collector and the continuation. A suspended result is handed
            // back, and resuming with label 1 then just returns Unit.
            Object outcome = flow.collect(this, this);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Exposes a MutableStateFlow as a readable value and as a flow, reading and collecting straight
 * through to it. Fusion requests that keep the state flow's own behaviour return the adapter
 * itself, and other requests wrap it in a BufferedFlow.
 */
package unnamed;

public final class StateFlowAdapter implements ReadableState, Flow, ContentFactory {
    public final MutableStateFlow stateFlow;

    public StateFlowAdapter(MutableStateFlow mutableStateFlow) {
        this.stateFlow = mutableStateFlow;
    }

    @Override // unnamed.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        MutableStateFlow mutableStateFlow = this.stateFlow;
        // collecting a state flow never completes normally
        mutableStateFlow.collect(flowCollector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override // unnamed.ContentFactory
    public Flow createContent(CoroutineContext context, int capacity, BufferOverflow bufferOverflow) {
        // Returns this for capacity 0, 1 or -2 with DROP_OLDEST, or for capacity 0 or -3 with
        // SUSPEND. For example, capacity 64 with SUSPEND gets a BufferedFlow.
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && bufferOverflow == BufferOverflow.DROP_OLDEST || (capacity == 0 || capacity == -3) && bufferOverflow == BufferOverflow.SUSPEND) {
            return this;
        }
        return new BufferedFlow(this, context, capacity, bufferOverflow);
    }

    @Override // unnamed.ReadableState
    public Object getValue() {
        return this.stateFlow.getValue();
    }
}

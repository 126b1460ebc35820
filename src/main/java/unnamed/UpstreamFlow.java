/*
 * Wraps an upstream flow. Each collect creates a holder starting at SharedFunctions.NULL and
 * shares it with a CollectorAdapter that receives the upstream values for the given collector. It
 * returns the suspension marker if upstream suspends, and Unit otherwise.
 */
package unnamed;

public final class UpstreamFlow implements Flow {
    public final Flow upstream;

    public UpstreamFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override // unnamed.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ValueHolder3 regex = new ValueHolder3(null);
        regex.value = SharedFunctions.NULL;
        CollectorAdapter collectorAdapter = new CollectorAdapter(this, regex, flowCollector);
        Object collect = upstream.collect(collectorAdapter, continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}

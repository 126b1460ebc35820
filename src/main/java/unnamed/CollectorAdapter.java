package unnamed;

/**
 * The collector that UpstreamFlow puts between its upstream and the downstream collector: passes
 * on a value only when it differs from the one before.
 */
public final class CollectorAdapter implements FlowCollector {
    public final UpstreamFlow owner;
    /** The last value passed on, SharedFunctions.NULL before the first. */
    public final ValueHolder3 previous;
    public final FlowCollector downstream;

    public CollectorAdapter(UpstreamFlow owner, ValueHolder3 previous, FlowCollector downstream) {
        this.owner = owner;
        this.previous = previous;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return SharedFunctions.runCollect(this, value, continuation);
    }
}

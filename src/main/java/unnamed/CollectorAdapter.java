/*
 * The constructor used decides the mode. The one with owner and previous gives kind 0, which hands
 * each value to SharedFunctions.runCollect. The one with transform and kind 4 maps each value and
 * emits the result straight to downstream.
 */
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
    /** Kind 4: each value is passed on as transform maps it; kind 0 passes distinct values. */
    public final ActionCallback2 transform;
    public final byte kind;

    public CollectorAdapter(UpstreamFlow owner, ValueHolder3 previous, FlowCollector downstream) {
        this.owner = owner;
        this.previous = previous;
        this.downstream = downstream;
        this.transform = null;
        this.kind = 0;
    }

    public CollectorAdapter(FlowCollector downstream, ActionCallback2 transform, byte kind) {
        this.owner = null;
        this.previous = null;
        this.downstream = downstream;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (kind == 4) {
            // transform runs before the emit. Returning downstream's result lets a suspension in
            // downstream reach the caller.
            return downstream.emit(transform.invoke(value), continuation);
        }
        // runCollect gets this adapter, so it can read previous and downstream to decide whether
        // to emit.
        return SharedFunctions.runCollect(this, value, continuation);
    }
}

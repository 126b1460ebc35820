/*
 * The fields are fixed at construction, and index and value let the flow find this emitter's slot.
 */
package unnamed;

/**
 * An emitter suspended in a SharedFlowImpl's queue at index with its value; invoked as the
 * cancellation handler of its call, it takes itself out of the queue.
 */
public final class QueuedEmitter implements ActionCallback2 {
    public final SharedFlowImpl flow;
    public final long index;
    public final Object value;
    public final SuspendedCall call;

    public QueuedEmitter(SharedFlowImpl flow, long index, Object value, SuspendedCall call) {
        this.flow = flow;
        this.index = index;
        this.value = value;
        this.call = call;
    }

    @Override
    public Object invoke(Object cause) {
        // The cancellation cause is not read, so the flow removes the emitter whatever the reason.
        flow.cancelEmitter(this);
        return Unit.INSTANCE;
    }
}

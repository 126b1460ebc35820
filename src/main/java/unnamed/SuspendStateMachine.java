/*
 * Continuation frame for Coordinator.execute; its fields keep that call's values and progress
 * across a suspension.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public PendingRecord record;
    public ValueReceiver receiver;
    public QueuedItem item;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        label |= 0x80000000;
        return Coordinator.execute(null, 0L, this);
    }
}

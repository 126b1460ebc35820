/*
 * Holds the state of a suspended Dispatcher call. On resume it stores the incoming value, sets the
 * top bit of state, and re-enters dispatcher.dispatch with itself, so dispatch can read both
 * fields.
 */
package unnamed;

public final class DispatcherContinuation extends ContinuationBase {

    public PendingJob deferred;
    public Object value;
    public int state;
    public final Dispatcher dispatcher;

    public DispatcherContinuation(Dispatcher dispatcher, ContinuationBase completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        state |= Integer.MIN_VALUE;
        return dispatcher.dispatch(this);
    }
}

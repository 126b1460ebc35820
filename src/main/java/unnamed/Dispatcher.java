/*
 * Queues PendingJob values in an unlimited channel and returns their results in submission order.
 * dispatch is a suspend function written as a state machine: state 0 receives the next job, state
 * 1 awaits it, and state 2 returns after a resumed await. DispatcherContinuation keeps the state
 * and the current job across suspensions.
 */
package unnamed;

/**
 * Hands out the results of deferred work in the order the work was submitted: dispatch takes the
 * oldest submitted deferred, suspending while there is none, and returns its value once it has
 * completed (or throws its failure).
 */
public final class Dispatcher {
    /**
     * With UNLIMITED capacity, trySend fails only once the channel has been closed.
     */
    private final Channel queue = new Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND);

    /** Queues deferred; false once the dispatcher has been closed. */
    public boolean submit(PendingJob deferred) {
        return queue.trySend(deferred);
    }

    /** Takes no more work; dispatch then fails once the queued work has been handed out. */
    public void close() {
        queue.close(null);
    }

    public Object dispatch(Continuation continuation) {
        DispatcherContinuation frame;
        // The sign bit marks a frame that is re-entering this method on resume; clearing it
        // recovers the state, so 2 | MIN_VALUE becomes 2. Any other continuation gets a new frame
        // starting at state 0.
        if (continuation instanceof DispatcherContinuation && (((DispatcherContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (DispatcherContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new DispatcherContinuation(this, (ContinuationBase) continuation);
        }
        Object result = frame.value;
        switch (frame.state) {
            case 0:
                // On a resume, value holds the previous step's result, and throwOnFailure rethrows
                // it if it is a failure. A failed receive or await therefore surfaces from
                // dispatch.
                ComposerUtils.throwOnFailure(result);
                frame.state = 1;
                // Suspends while the queue is empty. On resume, the received job arrives in
                // frame.value with the state already set to 1.
                result = queue.receive(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // fall through: a deferred was queued already
            case 1: {
                ComposerUtils.throwOnFailure(result);
                PendingJob deferred = (PendingJob) result;
                frame.deferred = deferred;
                frame.state = 2;
                result = deferred.await(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // The job is dropped from the frame once its result is in hand, so the frame no
                // longer references it.
                frame.deferred = null;
                return result;
            }
            case 2:
                ComposerUtils.throwOnFailure(result);
                frame.deferred = null;
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

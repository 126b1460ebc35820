/*
 * Ties one handler coroutine to its node. awaitPointerEvent parks a cancellable call in
 * pendingContinuation together with the pass it wants, and the node's dispatch resumes it with the
 * frame. resumeWith removes the waiter from activeHandlers when the block ends, and invoke cancels
 * a parked wait. pendingContinuation and awaitPass are the state shared with the dispatcher.
 */
package unnamed;

/**
 * One block running in a pointer input node's event scope. It is the completion of the block's
 * coroutine, handing the result on to the call that started it, and it holds the continuation
 * of the block while the block waits for the next event of a pass. As a cancel handler it cancels
 * that wait.
 */
public final class PointerEventWaiter implements Continuation, ActionCallback2 {
    public final PointerInputNode node;
    public final SuspendedCall completion;
    /** The wait for the next event, resumed and cleared by the node's dispatch. */
    public SuspendedCall pendingContinuation;
    /** The pass whose event the wait is for. */
    public Buffer2 awaitPass = Buffer2.Main;

    public PointerEventWaiter(PointerInputNode node, SuspendedCall completion) {
        this.node = node;
        this.completion = completion;
    }

    /** The frame of the event being dispatched now. */
    public Frame getCurrentEvent() {
        return this.node.currentEvent;
    }

    /** Suspends the block until the node dispatches the next event of pass, then returns its frame. */
    public Object awaitPointerEvent(Buffer2 pass, Continuation continuation) {
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        // Done before the call is published, so the cancel in invoke can end the wait.
        call.initCancellability();
        // The pass is stored before the continuation, so anything that finds the new continuation
        // can also read the pass it is for.
        this.awaitPass = pass;
        this.pendingContinuation = call;
        // Returns COROUTINE_SUSPENDED unless the call was already resumed or cancelled.
        return call.getResult();
    }

    /**
     * No dispatcher: the block is started, and resumed with each event, on the thread that
     * delivers the event, so the node sees what the block did with it before the next pass.
     */
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The block has ended: it stops receiving events and its result goes to the caller. */
    @Override
    public void resumeWith(Object result) {
        // Removed under handlersLock before the caller is completed, so the node stops dispatching
        // to a finished block before the caller resumes.
        synchronized (this.node.handlersLock) {
            this.node.activeHandlers.remove(this);
        }
        this.completion.resumeWith(result);
    }

    /** The caller was cancelled: the wait for an event is cancelled with the same cause. */
    @Override
    public Object invoke(Object cause) {
        SuspendedCall pending = this.pendingContinuation;
        if (pending != null) {
            // Cleared before cancelling, so a second cancellation finds nothing to do.
            this.pendingContinuation = null;
            pending.cancel((Throwable) cause);
        }
        return Unit.INSTANCE;
    }
}

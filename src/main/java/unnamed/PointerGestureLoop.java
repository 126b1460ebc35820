/*
 * A suspend loop written by hand: invokeSuspend keeps asking the node for the next event scope and
 * passes itself both as the gesture lambda and as the continuation. It only returns when a wait
 * suspends. invoke simply forwards the waiter and continuation to gesture.
 */
package unnamed;

/**
 * Runs one gesture after another in a pointer-input node's event scope: each time the node hands
 * it an event waiter, gesture makes and runs that gesture's block from the waiter and its
 * continuation.
 */
public final class PointerGestureLoop extends ContinuationBase implements ComposableLambda {
    private final PointerInputNode node;
    private final ComposableLambda gesture;

    public PointerGestureLoop(PointerInputNode node, ComposableLambda gesture, Continuation completion) {
        super(completion);
        this.node = node;
        this.gesture = gesture;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure delivered on resumption, which ends the loop.
        ComposerUtils.throwOnFailure(result);
        while (true) {
            Object outcome = this.node.awaitPointerInput(this, this);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Suspends the loop; on resumption invokeSuspend runs again from the top and
                // starts the next gesture.
                return outcome;
            }
        }
    }

    @Override
    public Object invoke(Object waiter, Object continuation) {
        return this.gesture.invoke(waiter, continuation);
    }
}

/*
 * Drives a SwitchTransition frame by frame as a suspending lambda that is also the Choreographer
 * callback. Each pass posts itself for the next frame and suspends on a cancellable call. doFrame
 * resumes that call with the frame time, which re-enters invokeSuspend and feeds onFrame.
 * Cancelling the coroutine ends the loop.
 */
package unnamed;

import android.view.Choreographer;

/**
 * A transition's frame loop: it waits for each display frame and moves the transition
 * (SwitchTransition.onFrame) to that frame's time, until its scope is cancelled. It runs on the
 * composition's thread, which has the Choreographer.
 */
public final class SwitchJob extends SuspendLambda implements ComposableLambda, Choreographer.FrameCallback {
    public final SwitchTransition transition;
    private SuspendedCall frame;

    public SwitchJob(SwitchTransition transition, Continuation continuation) {
        super(2, continuation);
        this.transition = transition;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Each run gets a fresh instance, so its pending frame call is its own.
        return new SwitchJob(this.transition, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SwitchJob) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        // No resume point is stored: the only suspension is at the loop's end, so each resume
        // starts again at the top with the frame time as result.
        while (true) {
            // result is the time of the frame waited for, or Unit on the first pass.
            if (result instanceof Long) {
                this.transition.onFrame(((Long) result).longValue());
            }
            SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(this));
            // Ties the wait to the coroutine's cancellation, so a cancelled scope stops the loop.
            call.initCancellability();
            this.frame = call;
            Choreographer.getInstance().postFrameCallback(this);
            result = call.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            // A failure result, such as cancellation, is rethrown here and leaves the loop.
            ComposerUtils.throwOnFailure(result);
        }
    }

    /** Resumes the loop with the frame's time; a loop cancelled meanwhile ignores it. */
    @Override
    public final void doFrame(long frameTimeNanos) {
        this.frame.tryResume(frameTimeNanos);
    }
}

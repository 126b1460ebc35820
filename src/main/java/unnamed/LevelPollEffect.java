/*
 * A suspend lambda that runs as a launched effect: invoke makes a fresh copy through create and
 * runs it at once. Its loop has no exit of its own. It ends only when the suspended delay is
 * cancelled or the coroutine resumes with a failure.
 */
package unnamed;

/**
 * The effect of the settings level meter: while it runs, it reads the microphone level and the
 * voice-activation state of the running capture every 50 ms into the meter's states. Without a
 * capture the meter shows silence.
 */
public final class LevelPollEffect extends SuspendLambda implements ComposableLambda {
    public final byte kind;
    public final ContextHolder contextHolder;
    public final FloatStateCell levelState;
    public final MutableState activeState;

    public LevelPollEffect(ContextHolder contextHolder, FloatStateCell levelState, ReadableState activeState, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.contextHolder = contextHolder;
        this.levelState = levelState;
        this.activeState = (MutableState) activeState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LevelPollEffect) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new LevelPollEffect(contextHolder, levelState, activeState, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure that the coroutine was resumed with, which stops the loop.
        ComposerUtils.throwOnFailure(result);
        // Each pass stores one reading and suspends for 50 ms; the launched effect cancels the
        // delay when the meter leaves the composition.
        while (true) {
            // The capture is read once per pass, so level and voiceActive come from the same
            // capture; with none, 0 and false are stored.
            MicCapture capture = AppState.micCapture;
            float level = capture != null ? capture.level : 0.0F;
            boolean active = capture != null && capture.voiceActive;
            levelState.setFloat(level);
            // activeState is written only when its value changes, so readers are not told of an
            // unchanged state every 50 ms.
            if (((Boolean) activeState.getValue()).booleanValue() != active) {
                activeState.setValue(Boolean.valueOf(active));
            }
            // On suspension the method returns; resuming calls invokeSuspend again, which begins a
            // fresh pass.
            if (CoroutineHelpers.delay(50L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}

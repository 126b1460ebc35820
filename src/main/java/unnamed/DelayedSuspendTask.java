/*
 * Two-argument suspend lambda that, once started, runs one immediate action chosen by type and
 * returns Unit. invoke asks create for a fresh copy bound to the given completion and starts it at
 * once, so each call works on its own instance with the same type, count and target. Type 1 calls
 * select(count) on a ChannelCallback. Type 0 sets a MutableState to an empty string when count is
 * positive. Any other type turns a FloatState angle toward -count the short way.
 */
package unnamed;

public final class DelayedSuspendTask extends SuspendLambda implements ComposableLambda {
    public final byte type;
    public final int count;
    public final Object target;

    public DelayedSuspendTask(final ChannelCallback callback, final int count, final Continuation continuation) {
        super(2, continuation);
        this.type = 1;
        this.target = callback;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, final Object completion) {
    	final byte ordinal = this.type;
    	final Unit unit = Unit.INSTANCE;
        switch (ordinal) {
            default: {
            	final CoroutineScope scope = (CoroutineScope)obj;
                // All three branches do the same thing: the scope is passed to create but not
                // kept, and the copy is started with Unit as its result.
                return ((DelayedSuspendTask)create((Continuation)completion, scope)).invokeSuspend(unit);
            }
            case 0: {
                final CoroutineScope scope = (CoroutineScope)obj;
                return ((DelayedSuspendTask)create((Continuation)completion, scope)).invokeSuspend(unit);
            }
            case 1: {
                final CoroutineScope taskScope = (CoroutineScope)obj;
                return ((DelayedSuspendTask)create((Continuation)completion, taskScope)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object value) {
        switch (this.type) {
            default: {
                final FloatState floatState = (FloatState)target;
                // Any type other than 0 and 1 is copied as type 2, which invokeSuspend handles in
                // its default branch.
                return new DelayedSuspendTask(this.count, floatState, continuation, (byte)2);
            }
            case 0: {
                final MutableState state = (MutableState)target;
                return new DelayedSuspendTask(this.count, state, continuation, (byte)0);
            }
            case 1: {
                return new DelayedSuspendTask((ChannelCallback)target, this.count, continuation);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
    	final byte type = this.type;
    	final Unit unit = Unit.INSTANCE;
    	final Object target = this.target;
    	final int count = this.count;
        switch (type) {
            default: {
                ComposerUtils.throwOnFailure(result);
                final FloatState floatState = (FloatState)target;
                // shortest signed turn (in -180..180 degrees) towards -count
                final float delta = ((-(float)count - floatState.getFloat()) % 360.0f + 540.0f) % 360.0f - 180.0f;
                // Adding the delta instead of storing -count keeps the angle continuous and
                // unbounded; e.g. from 190 with count 0, (-190 % 360 + 540) % 360 - 180 = 170, so
                // the angle becomes 360 rather than jumping back to 0.
                floatState.setFloat(floatState.getFloat() + delta);
                break;
            }
            case 1: {
                ComposerUtils.throwOnFailure(result);
                final ChannelCallback callback = (ChannelCallback)target;
                callback.select(count);
                break;
            }
            case 0: {
                ComposerUtils.throwOnFailure(result);
                // A count of zero or below leaves the state untouched.
                if (count > 0) {
                    final MutableState state = (MutableState)target;
                    state.setValue("");
                    break;
                }
                break;
            }
        }
        return unit;
    }

    public DelayedSuspendTask(final int count, final Object state, final Continuation continuation, final byte b) {
        super(2, continuation);
        this.type = b;
        this.count = count;
        this.target = state;
    }
}

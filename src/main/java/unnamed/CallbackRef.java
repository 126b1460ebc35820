/*
 * Dispatches a bound function reference on its kind byte; only kind 11 does anything, and every
 * call returns Unit.
 */
package unnamed;

/**
 * Function reference of one argument whose kind picks the target: kind 11 is AppState::onPhoneCall,
 * called with whether a phone call is active.
 */
public final class CallbackRef extends FunctionReferenceBase implements ActionCallback2 {
    public final byte kind;

    public CallbackRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 11) {
            // The argument must be a Boolean; unboxing a null argument throws.
            AppState.onPhoneCall(((Boolean) obj).booleanValue());
        }
        return Unit.INSTANCE;
    }
}

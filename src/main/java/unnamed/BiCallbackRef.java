/*
 * Adapts a call with two arguments to a static target chosen by the kind byte, unboxing an Integer
 * and a Boolean on the way.
 */
package unnamed;

/**
 * Function reference of two arguments whose kind picks the target: kind 5 is AppState::setTalking,
 * called with a client id and whether that client is talking.
 */
public final class BiCallbackRef extends FunctionReferenceBase implements ComposableLambda {
    public final byte kind;

    public BiCallbackRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any other kind calls nothing, and every call returns Unit.INSTANCE.
        if (this.kind == 5) {
            // Arguments of other types throw ClassCastException, and a null argument throws on
            // unboxing.
            AppState.setTalking(((Integer) first).intValue(), ((Boolean) second).booleanValue());
        }
        return Unit.INSTANCE;
    }
}

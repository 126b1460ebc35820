/*
 * A function reference bound to a receiver that forwards two-argument invoke calls to it; arity,
 * owner, name, signature and flags go to ServerEventBase.
 */
package unnamed;

/**
 * Reference to the two-argument invoke method of receiver; the same as kind 0 of
 * ServerEventAction, which it stands in for until that class compiles.
 */
public final class InvokeReference extends ServerEventBase implements ComposableLambda {
    public final byte kind;

    public InvokeReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // receiver must be a ComposableLambda, or the cast throws ClassCastException.
        return ((ComposableLambda) receiver).invoke(first, second);
    }
}

/*
 * A two-argument function reference whose invoke hands both arguments to a private ActionFunction
 * made from the same constructor arguments. FunctionReferenceBase keeps the reference's metadata,
 * and the kind-selected body lives in the ActionFunction.
 */
package unnamed;

/**
 * The call screen's references to two-argument call actions (sending a message, sending
 * pictures): each runs the ActionFunction of the same kind, which holds their bodies.
 */
public final class ActionRef2 extends FunctionReferenceBase implements ComposableLambda {
    private final ActionFunction target;

    public ActionRef2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.target = new ActionFunction(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return target.invoke(first, second);
    }
}

/*
 * A function reference whose invoke delegates to a private AutomaticHandler built from the same
 * constructor arguments. The reference's metadata goes to FunctionReferenceBase, while the
 * behavior, picked by kind, lives in the handler.
 */
package unnamed;

/**
 * The call screen's references to one-argument call actions: each runs the AutomaticHandler of
 * the same kind, which holds their bodies.
 */
public final class ActionRef1 extends FunctionReferenceBase implements ActionCallback2 {
    private final AutomaticHandler target;

    public ActionRef1(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.target = new AutomaticHandler(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke(Object arg) {
        return target.invoke(arg);
    }
}

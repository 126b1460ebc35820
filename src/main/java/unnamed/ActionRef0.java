/*
 * Adds nothing to ActionDispatcher5; the constructor passes every argument, kind included,
 * straight to it.
 */
package unnamed;

/**
 * ActionDispatcher5, the call screen's references to the no-argument call actions, under the name
 * the call screen builds them by.
 */
public final class ActionRef0 extends ActionDispatcher5 {
    public ActionRef0(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}

/*
 * Gives back the bound target unchanged on every getValue call; kind is kept but not read, and
 * both fields are final, so rebinding needs a new instance.
 */
package unnamed;

/**
 * A value bound to a target: kind 0 binds a node's semantics receiver, and getValue gives the
 * target back, so the node's tag reaches the receiver it was last bound to.
 */
public final class CallbackBinding implements ValueProvider {
    public final Object target;
    public final byte kind;

    public CallbackBinding(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return target;
    }
}

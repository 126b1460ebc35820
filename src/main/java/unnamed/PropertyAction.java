/*
 * invoke dispatches on kind: kind 20 writes value under SemanticsProperties.ROLE on the receiver.
 * Any other kind throws IllegalStateException when the block is invoked, not when it is
 * constructed.
 */
package unnamed;

/**
 * Semantics blocks that set one property to value, chosen by kind: 20 sets the role.
 */
public final class PropertyAction implements ActionCallback2 {
    public final Object value;
    public final byte kind;

    public PropertyAction(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (kind) {
            case 20:
                ((SemanticsReceiver) receiver).set(SemanticsProperties.ROLE, value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("PropertyAction has no kind " + kind);
        }
    }
}

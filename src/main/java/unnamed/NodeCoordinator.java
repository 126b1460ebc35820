/*
 * Adapts a stored target into a one-argument callback whose behaviour the kind byte selects.
 */
package unnamed;

/**
 * Small one-argument blocks over target, chosen by kind. 2 and 5: gesture callbacks that ignore
 * where the pointer was and run target, a ValueProvider.
 */
public final class NodeCoordinator implements ActionCallback2 {
    public final Object target;
    public final byte kind;

    public NodeCoordinator(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 2:
            case 5:
                ((ValueProvider) target).getValue();
                return Unit.INSTANCE;
            default:
                // An unlisted kind is not rejected at construction; it fails only when the
                // callback is first invoked.
                throw new IllegalStateException("NodeCoordinator has no kind " + kind);
        }
    }
}

/*
 * Returns Unit.INSTANCE for any argument, null included, and keeps no state.
 */
package unnamed;

/**
 * A callback for where nothing is to be done with what it is given.
 */
public final class SharedNoOp implements ActionCallback2 {
    @Override
    public Object invoke(Object ignored) {
        return Unit.INSTANCE;
    }
}

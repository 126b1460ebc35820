/*
 * A layout operation that reads the first two integers from its arguments and passes them, in that
 * order, to the applier's remove call.
 */
package unnamed;

public final class BinaryStep extends LayoutNode2 {

    @Override
    public final void execute(OperationArgs dependencies, Applier vertical, Composer horizontal, RememberTracker widget) {
        int first = dependencies.getInt(0);
        int second = dependencies.getInt(1);
        vertical.remove(first, second);
    }

    public static final BinaryStep DEFAULT = new BinaryStep(2, 0, 2);

    public BinaryStep(int value, int update, int count) {
        super(value, update, count);
    }
}

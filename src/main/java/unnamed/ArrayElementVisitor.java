/*
 * Composition operation that reads an Object array from argument slot 0 of the container and
 * passes each element, in array order, to the applier's down method.
 */
package unnamed;

public final class ArrayElementVisitor extends LayoutNode2 {
    public static final ArrayElementVisitor DEFAULT = new ArrayElementVisitor(0, 1, 1);

    @Override
    public final void execute(OperationArgs container, Applier consumer, Composer writer, RememberTracker tracker) {
        Object[] elements = (Object[]) container.getObject(0);
        for (Object obj : elements) {
            consumer.down(obj);
        }
    }

    public ArrayElementVisitor(int first, int second, int third) {
        super(first, second, third);
    }
}

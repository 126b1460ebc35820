/*
 * Wraps semantics setters for use in semantics blocks.
 */
package unnamed;

/**
 * Setters of semantics properties, for semantics blocks.
 */
public class m02 {
    protected m02() {
    }

    /**
     * Sets the traversal index of the node: accessibility services visit siblings with a lower
     * index first (0 unless set).
     */
    public static void g(SemanticsReceiver receiver, float index) {
        // E.g. siblings with indices -1, 0 and 2 are visited in that order.
        receiver.set(SemanticsKeys.TRAVERSAL_INDEX, index);
    }
}

package unnamed;

/**
 * Holder of static helpers; classes of their own may extend it.
 */
public class ContextInfoCollector {
    protected ContextInfoCollector() {
    }

    /** Measures node's layout node again; nothing for a node not attached. */
    public static void invalidateMeasurement(FocusNode node) {
        LayoutNode layoutNode = node.layoutNode;
        if (layoutNode != null) {
            layoutNode.requestRemeasure();
        }
    }
}

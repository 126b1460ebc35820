/*
 * Holds a byte kind; compare orders two nodes by their traversal index and does not look at kind.
 */
package unnamed;

/**
 * One half of the converter pairs kept in AppUiUtils, chosen by kind; nothing reads those pairs
 * yet, so it holds only its kind.
 */
public final class ProviderB {
    public final byte kind;

    public ProviderB(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 22 (FlowOrder.DEFAULT_SPEC): orders two NodeChains by the traversal index set in their
     * own config, 0 when unset; the result is a boxed Integer.
     */
    public Object compare(Object a, Object b) {
        // Float.compare gives a total order. For example, an index of 1.5 against an unset one (0)
        // compares as positive, so a sorts after b.
        return Float.compare(traversalIndex((NodeChain) a), traversalIndex((NodeChain) b));
    }

    private static float traversalIndex(NodeChain chain) {
        Object value = chain.config.values.get(SemanticsKeys.TRAVERSAL_INDEX);
        return value == null ? 0f : ((Float) value).floatValue();
    }
}

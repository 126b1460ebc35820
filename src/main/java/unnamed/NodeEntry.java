/*
 * A plain holder whose only state is the semantics item it was given.
 */
package unnamed;

/**
 * One entry of the nodes an AccessibilityDelegate currently shows: the semantics node.
 */
public class NodeEntry {
    public final SemanticsItem node;

    public NodeEntry(SemanticsItem node) {
        this.node = node;
    }
}

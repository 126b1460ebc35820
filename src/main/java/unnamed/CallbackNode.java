/*
 * Supplies one node's semantics: applySemantics ORs the node's flags into the shared config before
 * it runs callback, so callback already sees them set.
 */
package unnamed;

/**
 * Sets semantics with callback, which fills a SemanticsConfig; mergeDescendants merges the
 * semantics of the nodes below into this one, clearing hides them.
 */
public final class CallbackNode extends FocusNode implements SemanticsModifier {
    public ActionCallback2 callback;
    public boolean mergeDescendants;
    public boolean clearing;

    public CallbackNode(ActionCallback2 callback, boolean mergeDescendants, boolean clearing) {
        this.callback = callback;
        this.mergeDescendants = mergeDescendants;
        this.clearing = clearing;
    }

    @Override
    public boolean isActive() {
        return attached;
    }

    @Override
    public boolean isMergingDescendants() {
        return mergeDescendants;
    }

    @Override
    public void applySemantics(SemanticsConfig config) {
        // Or-assignment can only set these flags, so a node whose flag is false never clears a
        // true value set by another node.
        config.merging |= mergeDescendants;
        config.skipChildren |= clearing;
        callback.invoke(config);
    }
}

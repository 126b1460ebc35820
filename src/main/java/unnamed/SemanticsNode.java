/*
 * isActive is always true, and applySemantics ORs the merge flag into the config before it runs
 * the properties block on it.
 */
package unnamed;

/**
 * The node of a semantics modifier: properties sets its accessibility properties on the
 * configuration of its layout node.
 */
public final class SemanticsNode extends FocusNode implements SemanticsModifier {
    public boolean mergeDescendants;
    public ActionCallback2 properties;

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isMergingDescendants() {
        return mergeDescendants;
    }

    @Override
    public void applySemantics(SemanticsConfig config) {
        // OR, so a node whose mergeDescendants is false never clears merging that another node
        // set.
        config.merging |= mergeDescendants;
        // properties must be set before this runs, or it throws.
        properties.invoke(config);
    }
}

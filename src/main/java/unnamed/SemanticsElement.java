/*
 * Carries the settings of one semantics modifier. getNode makes a new SemanticsNode and fills it
 * through attach, and attach copies the two settings into any SemanticsNode given to it, whether
 * new or existing.
 */
package unnamed;

/**
 * Element of a semantics modifier; see Semantics.semantics and SemanticsNode.
 */
public final class SemanticsElement extends BaseStateHolder {
    public final boolean mergeDescendants;
    public final ActionCallback2 properties;

    public SemanticsElement(boolean mergeDescendants, ActionCallback2 properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    @Override
    public FocusNode getNode() {
        SemanticsNode node = new SemanticsNode();
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        // Casts without a check, so any other FocusNode throws ClassCastException.
        SemanticsNode semantics = (SemanticsNode) node;
        semantics.mergeDescendants = mergeDescendants;
        semantics.properties = properties;
    }

    @Override
    public boolean equals(Object other) {
        // properties is compared by reference, so a new lambda instance makes two elements unequal
        // even when they behave alike.
        return other instanceof SemanticsElement && ((SemanticsElement) other).mergeDescendants == mergeDescendants
                && ((SemanticsElement) other).properties == properties;
    }

    @Override
    public int hashCode() {
        // The identity hash matches the reference comparison in equals.
        return System.identityHashCode(properties) * 31 + (mergeDescendants ? 1 : 0);
    }
}

/*
 * Holds a measure block and copies it onto the node it builds or updates. Two elements are equal
 * only when they hold the very same block object, so a new block instance makes the chain update
 * the node.
 */
package unnamed;

/**
 * Element of a layout modifier; see ModifierChains.chain and LayoutBlockNode.
 */
public final class LayoutBlockElement extends BaseStateHolder {
    public final ComposableFunction3 measure;

    public LayoutBlockElement(ComposableFunction3 measure) {
        this.measure = measure;
    }

    @Override
    public FocusNode getNode() {
        LayoutBlockNode node = new LayoutBlockNode();
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ((LayoutBlockNode) node).measure = measure;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutBlockElement && ((LayoutBlockElement) other).measure == measure;
    }

    @Override
    public int hashCode() {
        // Uses an identity hash to match the reference comparison in equals.
        return System.identityHashCode(measure);
    }
}

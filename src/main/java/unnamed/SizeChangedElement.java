/*
 * The modifier element of a size listener. getNode builds a SizeChangedNode, attach gives an
 * existing node the current callback, and two elements are equal only when they hold the same
 * callback.
 */
package unnamed;

/**
 * Tells onSizeChanged the size of the content, two ints packed in a Long (width high), when it
 * is first measured and whenever it changes.
 */
public final class SizeChangedElement extends BaseStateHolder {
    public final ActionCallback2 onSizeChanged;

    public SizeChangedElement(ActionCallback2 onSizeChanged) {
        this.onSizeChanged = onSizeChanged;
    }

    @Override
    public FocusNode getNode() {
        SizeChangedNode node = new SizeChangedNode();
        node.onSizeChanged = onSizeChanged;
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        SizeChangedNode sizeNode = (SizeChangedNode) node;
        sizeNode.onSizeChanged = onSizeChanged;
        // Resetting lastSize makes the node report on its next measure even when the size has not
        // changed, so a new callback hears the current size.
        sizeNode.lastSize = Long.MIN_VALUE;
    }

    @Override
    public boolean equals(Object other) {
        // Compared by identity, so a callback created anew on each composition makes the elements
        // differ every time.
        return other instanceof SizeChangedElement && ((SizeChangedElement) other).onSizeChanged == onSizeChanged;
    }

    @Override
    public int hashCode() {
        // identityHashCode keeps the hash in line with the identity test in equals.
        return System.identityHashCode(onSizeChanged);
    }
}

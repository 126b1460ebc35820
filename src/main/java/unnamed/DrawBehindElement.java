/*
 * Describes a draw-behind modifier as a value: getNode makes a DrawBehindNode with onDraw, and
 * attach moves a newer element's onDraw onto an existing node.
 */
package unnamed;

/**
 * Element of a modifier that draws with onDraw, given the DrawScope, behind the content.
 */
public final class DrawBehindElement extends BaseStateHolder {
    public final ActionCallback2 onDraw;

    public DrawBehindElement(ActionCallback2 onDraw) {
        this.onDraw = onDraw;
    }

    @Override
    public final FocusNode getNode() {
        DrawBehindNode node = new DrawBehindNode();
        node.onDraw = this.onDraw;
        return node;
    }

    @Override
    public final void attach(FocusNode node) {
        ((DrawBehindNode) node).onDraw = this.onDraw;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by the identity of onDraw, so a new lambda counts as a change and the node
        // gets updated.
        return other instanceof DrawBehindElement && ((DrawBehindElement) other).onDraw == this.onDraw;
    }

    @Override
    public final int hashCode() {
        // identityHashCode matches the identity comparison in equals.
        return System.identityHashCode(this.onDraw);
    }
}

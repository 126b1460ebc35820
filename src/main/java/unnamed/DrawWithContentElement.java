/*
 * Builds DrawWithContentNode instances for a modifier chain and keeps their onDraw in step with
 * its own. Two elements are equal, and hash alike, when their onDraw callbacks are equal, whatever
 * else differs.
 */
package unnamed;

/**
 * Element of a modifier that draws with onDraw, given the DrawScope, in place of the content;
 * onDraw draws the content through the scope's drawContent where it wants it.
 */
public final class DrawWithContentElement extends BaseStateHolder {
    public final ActionCallback2 onDraw;

    public DrawWithContentElement(ActionCallback2 onDraw) {
        this.onDraw = onDraw;
    }

    @Override
    public final FocusNode getNode() {
        DrawWithContentNode node = new DrawWithContentNode();
        node.onDraw = this.onDraw;
        return node;
    }

    /**
     * Refreshes a node that getNode made earlier with this element's onDraw, so a node that is
     * kept draws with the newest callback.
     */
    @Override
    public final void attach(FocusNode node) {
        ((DrawWithContentNode) node).onDraw = this.onDraw;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DrawWithContentElement && ((DrawWithContentElement) other).onDraw.equals(this.onDraw);
    }

    @Override
    public final int hashCode() {
        return this.onDraw.hashCode();
    }
}

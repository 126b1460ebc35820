/*
 * Carries the painter, alignment, scale rule and alpha of a painter modifier: getNode builds a
 * PainterNode, and attach copies these onto a new or existing node. attach also picks how much to
 * invalidate, calling invalidate when the painter's intrinsic size may differ and only
 * invalidateDraw otherwise.
 */
package unnamed;

/**
 * Element of a modifier that sizes its content to a painter and draws the painter; see PainterNode.
 */
public final class PainterElement extends BaseStateHolder {
    public final kh1 painter;
    public final Alignment alignment;
    public final ScaleRule contentScale;
    public final float alpha;

    public PainterElement(kh1 painter, Alignment alignment, ScaleRule contentScale, float alpha) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
    }

    @Override
    public FocusNode getNode() {
        PainterNode node = new PainterNode();
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode focusNode) {
        PainterNode node = (PainterNode) focusNode;
        // Compared before the node's painter is replaced, and a node with no painter yet always
        // counts as resized. The sizes are packed longs, so != compares width and height in one
        // step.
        boolean resized = node.painter == null || node.painter.getIntrinsicSize() != painter.getIntrinsicSize();
        node.painter = painter;
        node.alignment = alignment;
        node.contentScale = contentScale;
        node.alpha = alpha;
        if (resized) {
            NodeInvalidation.invalidate(node);
        } else {
            NodeInvalidation.invalidateDraw(node);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PainterElement)) {
            return false;
        }
        PainterElement o = (PainterElement) other;
        // Painters are compared by identity and alignment and scale by equals, while alpha uses
        // Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return painter == o.painter && alignment.equals(o.alignment) && contentScale.equals(o.contentScale) && Float.compare(alpha, o.alpha) == 0;
    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields as equals, in the same order.
        return ((painter.hashCode() * 31 + alignment.hashCode()) * 31 + contentScale.hashCode()) * 31 + Float.hashCode(alpha);
    }
}

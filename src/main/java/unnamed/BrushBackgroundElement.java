/*
 * Describes a brush background and creates its node. getNode builds the node and gives it the
 * brush through attach, which copies the brush into whatever node it is given. Elements with equal
 * brushes compare equal and hash alike.
 */
package unnamed;

/**
 * Fills the bounds of its content with the shader of a brush, made for the current size, then
 * draws the content on top.
 */
public final class BrushBackgroundElement extends BaseStateHolder {
    public final ShaderBrush brush;

    public BrushBackgroundElement(ShaderBrush brush) {
        this.brush = brush;
    }

    @Override
    public FocusNode getNode() {
        BrushBackgroundNode node = new BrushBackgroundNode();
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ((BrushBackgroundNode) node).brush = brush;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BrushBackgroundElement && EqualsUtil.areEqual(((BrushBackgroundElement) other).brush, brush);
    }

    @Override
    public int hashCode() {
        return brush.hashCode();
    }
}

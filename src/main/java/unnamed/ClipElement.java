/*
 * Describes a clip as a plain value. getNode builds a new ClipNode for the shape, and attach
 * copies the shape onto an existing node so it can be reused. Equality and hash come from the
 * shape alone, so two elements with equal shapes count as the same.
 */
package unnamed;

/**
 * Clips what follows to shape.
 */
public final class ClipElement extends BaseStateHolder {
    public final Shape shape;

    public ClipElement(Shape shape) {
        this.shape = shape;
    }

    @Override
    public FocusNode getNode() {
        ClipNode node = new ClipNode();
        node.shape = shape;
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ((ClipNode) node).shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        // A null other or one of another class fails the instanceof test and gives false before
        // shape is compared.
        return other instanceof ClipElement && ((ClipElement) other).shape.equals(shape);
    }

    @Override
    public int hashCode() {
        return shape.hashCode();
    }
}

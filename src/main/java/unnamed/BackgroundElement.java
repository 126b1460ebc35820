/*
 * Modifier element that creates and updates a BackgroundNode with its color and shape. Two
 * elements are equal when both fields are.
 */
package unnamed;

/**
 * Paints color in shape behind the content.
 */
public final class BackgroundElement extends BaseStateHolder {
    public final long color;
    public final Shape shape;

    public BackgroundElement(long color, Shape shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public FocusNode getNode() {
        BackgroundNode node = new BackgroundNode();
        // A new node gets its fields through attach, so creating a node and updating one share the
        // same path.
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        BackgroundNode backgroundNode = (BackgroundNode) node;
        backgroundNode.color = color;
        backgroundNode.shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        // Shapes are compared by equals and colors by value, matching hashCode below.
        return other instanceof BackgroundElement && ((BackgroundElement) other).color == color
                && ((BackgroundElement) other).shape.equals(shape);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color) * 31 + shape.hashCode();
    }
}

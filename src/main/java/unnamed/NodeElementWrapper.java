/*
 * Wraps a TextShape configuration as an element: getNode creates a ShapeNode carrying it, attach
 * pushes it into an existing ShapeNode, and equality and hashing depend only on that
 * configuration.
 */
package unnamed;

final class NodeElementWrapper extends BaseStateHolder {
    public final TextShape config;

    public NodeElementWrapper(TextShape textShape) {
        this.config = textShape;
    }

    @Override
    public final FocusNode getNode() {
        ShapeNode shapeNode = new ShapeNode();
        shapeNode.config = this.config;
        return shapeNode;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NodeElementWrapper) && EqualsUtil.areEqual(((NodeElementWrapper) obj).config, this.config));
    }

    @Override
    public final void attach(FocusNode focusNode) {
        ShapeNode shapeNode = (ShapeNode) focusNode;
        TextShape textShape = shapeNode.config;
        TextShape textShape2 = this.config;
        if (EqualsUtil.areEqual(textShape, textShape2)) {
            return;
        }
        // The node is invalidated only when the configuration actually changes, before the new one
        // is installed.
        shapeNode.invalidate();
        shapeNode.config = textShape2;
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode() * 31;
    }
}

/*
 * Describes the bottom border and keeps a BorderNode in step with it: getNode builds a new node
 * from width and brush, and attach copies changed values into an existing node.
 */
package unnamed;

/**
 * Element of the indicator line of a filled text field: a line width dp thick along the bottom
 * edge, painted with brush, drawn over the content. Equal elements leave the node as it is.
 */
public final class BorderElement extends BaseStateHolder {
    public final float width;
    public final SolidColor brush;
    public final Shape shape;

    public BorderElement(float width, SolidColor brush, Shape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public FocusNode getNode() {
        BorderNode node = new BorderNode();
        node.width = width;
        node.brush = brush;
        return node;
    }

    @Override
    public void attach(FocusNode focusNode) {
        BorderNode node = (BorderNode) focusNode;
        // Only a changed width or brush brings a redraw. shape is never copied to the node, so a
        // change of shape alone redraws nothing.
        if (Float.compare(node.width, width) != 0 || !node.brush.equals(brush)) {
            node.width = width;
            node.brush = brush;
            NodeInvalidation.invalidateDraw(node);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BorderElement)) {
            return false;
        }
        BorderElement o = (BorderElement) other;
        // Float.compare treats NaN widths as equal and 0.0 as different from -0.0, consistent with
        // Float.hashCode in hashCode; shape may be null, which EqualsUtil.areEqual allows for.
        return Float.compare(width, o.width) == 0 && brush.equals(o.brush) && EqualsUtil.areEqual(shape, o.shape);
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(width) * 31 + brush.hashCode()) * 31 + (shape == null ? 0 : shape.hashCode());
    }
}

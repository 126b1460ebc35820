/*
 * Holds a color and gives it to a ColorNode: getNode builds a fresh node carrying the color, and
 * attach copies the color onto an existing node.
 */
package unnamed;

public final class ColorPainterElement extends BaseStateHolder {
    public final Color color;

    public ColorPainterElement(Color color) {
        this.color = color;
    }

    @Override
    public final FocusNode getNode() {
        ColorNode colorNode = new ColorNode();
        colorNode.color = this.color;
        return colorNode;
    }

    @Override
    public final boolean equals(Object other) {
        ColorPainterElement colorPainterElement;
        if (this == other) {
            return true;
        }
        if (other instanceof ColorPainterElement) {
            colorPainterElement = (ColorPainterElement) other;
        } else {
            colorPainterElement = null;
        }
        return colorPainterElement != null && this.color.equals(colorPainterElement.color);
    }

    /**
     * The cast means the node passed in must be a ColorNode, such as one made by getNode; any
     * other node type throws ClassCastException.
     */
    @Override
    public final void attach(FocusNode elementNode) {
        ((ColorNode) elementNode).color = this.color;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.color.value);
    }
}

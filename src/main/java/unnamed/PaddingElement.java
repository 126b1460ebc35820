/*
 * Describes a padding modifier as an element: it checks four dp insets once, creates a PaddingNode
 * when asked and copies the insets onto a new or reused node through attach. Equality over the
 * four values lets an unchanged element be recognised.
 */
package unnamed;

/**
 * Space in dp around the content: start, top, end and bottom, where start is the left side in a
 * left-to-right layout.
 */
public final class PaddingElement extends BaseStateHolder {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        // A negative side is rejected at construction, so a node is only given insets that passed
        // this check.
        if (start < 0.0F || top < 0.0F || end < 0.0F || bottom < 0.0F) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public FocusNode getNode() {
        PaddingNode node = new PaddingNode();
        // The new node gets its values through the same attach path that updates an existing node.
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        PaddingNode paddingNode = (PaddingNode) node;
        paddingNode.start = start;
        paddingNode.top = top;
        paddingNode.end = end;
        paddingNode.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingElement)) {
            return false;
        }
        PaddingElement element = (PaddingElement) other;
        // Compares the four insets with float ==, and hashCode combines the same fields in the
        // same order.
        return element.start == start && element.top == top && element.end == end && element.bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }
}

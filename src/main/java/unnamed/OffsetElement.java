/*
 * getNode creates an OffsetNode and fills it through attach, and attach also copies new x and y
 * into an existing node. equals and hashCode depend only on x and y, so elements with the same
 * offsets compare and hash alike.
 */
package unnamed;

/**
 * Moves the content x dp along the start-to-end direction and y dp down, without changing the
 * space it takes.
 */
public final class OffsetElement extends BaseStateHolder {
    public final float x;
    public final float y;

    public OffsetElement(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public FocusNode getNode() {
        OffsetNode node = new OffsetNode();
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        ((OffsetNode) node).x = x;
        ((OffsetNode) node).y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetElement && ((OffsetElement) other).x == x && ((OffsetElement) other).y == y;
    }

    @Override
    public int hashCode() {
        // Mixes the two float hashes as x*31 + y, so swapping x and y usually gives a different
        // hash.
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }
}

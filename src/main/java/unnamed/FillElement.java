/*
 * Describes a fill modifier as a value. getNode builds a new FillNode, and attach copies direction
 * and fraction into an existing one, so both must copy the same fields. equals and hashCode
 * compare only those two fields.
 */
package unnamed;

/**
 * Makes the content fill fraction of the incoming maximum width (direction HORIZONTAL), height
 * (VERTICAL) or both (BOTH).
 */
public final class FillElement extends BaseStateHolder {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int BOTH = 2;

    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public FocusNode getNode() {
        FillNode node = new FillNode();
        node.direction = direction;
        node.fraction = fraction;
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        FillNode fillNode = (FillNode) node;
        // Both fields are overwritten in place, so a reused node measures with the new values from
        // its next measure.
        fillNode.direction = direction;
        fillNode.fraction = fraction;
    }

    @Override
    public boolean equals(Object other) {
        // fraction is compared with ==, so two elements with a NaN fraction are never equal.
        return other instanceof FillElement && ((FillElement) other).direction == direction && ((FillElement) other).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return direction * 31 + Float.hashCode(fraction);
    }
}

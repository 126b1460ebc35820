/*
 * A path segment holding three (dx, dy) float pairs, with value equality, hashing and a labelled
 * toString over all six fields. equals uses Float.compare, so NaN equals NaN and 0.0 differs from
 * -0.0. This is consistent with the Float.hashCode values hashCode builds on.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeCurveTo)) return false;
        final RelativeCurveTo o = (RelativeCurveTo) other;
        if (Float.compare(this.dx1, o.dx1) != 0) return false;
        if (Float.compare(this.dy1, o.dy1) != 0) return false;
        if (Float.compare(this.dx2, o.dx2) != 0) return false;
        if (Float.compare(this.dy2, o.dy2) != 0) return false;
        if (Float.compare(this.dx3, o.dx3) != 0) return false;
        if (Float.compare(this.dy3, o.dy3) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31: dx1's hash is multiplied by
        // 31, hashStep adds dy1 through dx3, and dy3's hash is added last without a further
        // multiply.
        int result = Float.hashCode(this.dx1) * 31;
        result = ConcatFormatter.hashStep(this.dy1, result, 31);
        result = ConcatFormatter.hashStep(this.dx2, result, 31);
        result = ConcatFormatter.hashStep(this.dy2, result, 31);
        result = ConcatFormatter.hashStep(this.dx3, result, 31);
        return Float.hashCode(this.dy3) + result;
    }

    @Override
    public final String toString() {
        // startBuilder begins the text with the dx1 and dy1 labels and values and the dx2 label;
        // the remaining values and labels are appended in field order.
        return ConcatFormatter.startBuilder("RelativeCurveTo(dx1=", dx1, ", dy1=", dy1, ", dx2=")
            .append(dx2)
            .append(", dy2=").append(dy2)
            .append(", dx3=").append(dx3)
            .append(", dy3=").append(dy3)
            .append(")").toString();
    }
}

/*
 * An immutable path segment holding two points, (x1, y1) and (x2, y2), with value equality over
 * all four coordinates and a readable toString.
 */
package unnamed;

public final class QuadTo extends PathSegment {

    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadTo(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuadTo)) {
            return false;
        }
        QuadTo that = (QuadTo) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(x1, that.x1) != 0) {
            return false;
        }
        if (Float.compare(y1, that.y1) != 0) {
            return false;
        }
        if (Float.compare(x2, that.x2) != 0) {
            return false;
        }
        return Float.compare(y2, that.y2) == 0;
    }

    @Override
    public final int hashCode() {
        int hashX1 = Float.hashCode(x1);
        // y1 and x2 are folded into the running hash through hashStep with multiplier 31, and then
        // y2's hash is added.
        int mulY1 = ConcatFormatter.hashStep(y1, hashX1 * 31, 31);
        int mulX2 = ConcatFormatter.hashStep(x2, mulY1, 31);
        return Float.hashCode(y2) + mulX2;
    }

    @Override
    public final String toString() {
        // startBuilder supplies the first two labels and values and the "x2=" label, and the rest
        // is appended here. The result reads like QuadTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0).
        StringBuilder builder = ConcatFormatter.startBuilder("QuadTo(x1=", x1, ", y1=", y1, ", x2=");
        builder.append(x2);
        builder.append(", y2=");
        builder.append(y2);
        builder.append(')');
        return builder.toString();
    }
}

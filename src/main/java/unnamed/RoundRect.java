/*
 * An immutable rounded rectangle made of four edge coordinates plus one packed long per corner
 * radius. equals and hashCode cover all eight fields. toString prints the shortest form the radii
 * allow: a single radius, an x/y pair, or all four corners.
 */
package unnamed;

public final class RoundRect {
    public final float bottom;
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    /**
     * Each radius packs two floats, with x in the high 32 bits and y in the low 32 bits, which is
     * how toString unpacks them.
     */
    public final long topRightRadius;

    static {
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0; the radii are
        // compared through FloatMath.areEqual instead.
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && FloatMath.areEqual(this.topLeftRadius, roundRect.topLeftRadius) && FloatMath.areEqual(this.topRightRadius, roundRect.topRightRadius) && FloatMath.areEqual(this.bottomRightRadius, roundRect.bottomRightRadius) && FloatMath.areEqual(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in the order left, top, right, bottom, followed by each radius
        // hashed by its raw long value.
        return (((((((((((((Float.hashCode(this.left) * 31) + Float.hashCode(this.top)) * 31) + Float.hashCode(this.right)) * 31) + Float.hashCode(this.bottom)) * 31) + Long.hashCode(this.topLeftRadius)) * 31) + Long.hashCode(this.topRightRadius)) * 31) + Long.hashCode(this.bottomRightRadius)) * 31) + Long.hashCode(this.bottomLeftRadius);
    }

    @Override
    public String toString() {
        // Edges print in left, top, right, bottom order, each through CommonUtils.formatFloat.
        StringBuilder sb = new StringBuilder("RoundRect(rect=");
        sb.append(CommonUtils.formatFloat(this.left)).append(", ").append(CommonUtils.formatFloat(this.top)).append(", ").append(CommonUtils.formatFloat(this.right)).append(", ").append(CommonUtils.formatFloat(this.bottom));
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        // Neighbouring corners are compared in turn, so all four radii must match for the compact
        // form.
        if (FloatMath.areEqual(topLeft, topRight) && FloatMath.areEqual(topRight, this.bottomRightRadius) && FloatMath.areEqual(this.bottomRightRadius, this.bottomLeftRadius)) {
            // All corners share one radius: x in the high 32 bits, y in the low 32 bits.
            float radiusX = Float.intBitsToFloat((int) (topLeft >> 32));
            float radiusY = Float.intBitsToFloat((int) (topLeft & 4294967295L));
            // NaN never equals itself here, so a NaN radius falls through to the x/y form.
            if (radiusX == radiusY) {
                sb.append(", radius=").append(CommonUtils.formatFloat(radiusX));
                sb.append(')');
            } else {
                sb.append(", x=").append(CommonUtils.formatFloat(radiusX)).append(", y=").append(CommonUtils.formatFloat(radiusY)).append(')');
            }
        } else {
            // The corners differ, so each one is formatted separately through FloatMath.format.
            sb.append(", topLeft=").append(FloatMath.format(topLeft)).append(", topRight=").append(FloatMath.format(topRight)).append(", bottomRight=").append(FloatMath.format(this.bottomRightRadius)).append(", bottomLeft=").append(FloatMath.format(this.bottomLeftRadius)).append(')');
        }
        return sb.toString();
    }
}

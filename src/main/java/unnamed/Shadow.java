/*
 * Immutable shadow value holding a color, a packed offset and a blur radius, with value equality
 * and a readable string form.
 */
package unnamed;

public final class Shadow {
    /**
     * The default shadow uses the alpha-applied constant color, a zero offset and no blur.
     */
    public static final Shadow NONE = new Shadow(ChannelFactory.applyAlpha(4278190080L), 0L, 0.0F);
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Shadow)) {
            return false;
        }
        Shadow other = (Shadow) object;
        // Colors and offsets are compared through their helper functions, and the blur radius with
        // ==.
        return ColorValue.equal(this.color, other.color) && LongBox.equalValues(this.offset, other.offset) && this.blurRadius == other.blurRadius;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiply-by-31 step.
        int result = Long.hashCode(this.color) * 31;
        int withOffset = HashUtil.hashStep(this.offset, result, 31);
        return Float.hashCode(this.blurRadius) + withOffset;
    }

    @Override
    public final String toString() {
        return new StringBuilder(HashUtil.concat("Shadow(color=", ColorValue.format(this.color), ", offset=", LongBox.describe(this.offset), ", blurRadius=")).append(this.blurRadius).append(")").toString();
    }
}

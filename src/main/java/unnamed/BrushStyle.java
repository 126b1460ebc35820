/*
 * Immutable pairing of a shader brush with an alpha, exposed through the StyledBrush accessors,
 * with equality, hashing and printing all based on both fields.
 */
package unnamed;

public final class BrushStyle implements StyledBrush {
    public final ShaderBrush value;
    public final float alpha;

    public BrushStyle(ShaderBrush value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final long getShaderKey() {
        // Returns the same unspecified marker for every instance, whatever value and alpha hold.
        long marker = ColorValue.UNSPECIFIED;
        return marker;
    }

    @Override
    public final Brush getValue() {
        return this.value;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BrushStyle) {
                BrushStyle brushStyle = (BrushStyle) other;
                // Float.compare treats two NaN alphas as equal and 0.0 and -0.0 as different,
                // which matches Float.hashCode below, so equal objects hash alike.
                return this.value.equals(brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ")";
    }
}

/*
 * Sets a paint to a single colour for drawing; equality is decided by ColorValue.equal on the
 * values.
 */
package unnamed;

/**
 * A brush that fills with one packed colour; the alpha given at draw time scales the colour's own
 * alpha.
 */
public class SolidColor extends Brush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public final void applyTo(float alpha, long size, PaintHandle paint) {
        // The paint's own alpha is reset to 1, so only the colour's alpha, scaled below, shows.
        paint.setAlpha(1.0F);
        long color = this.value;
        // Scaled only when needed: a colour of alpha 0.5 drawn at 0.5 ends at 0.25.
        if (alpha != 1.0F) {
            color = ColorValue.withAlpha(ColorValue.alpha(color) * alpha, color);
        }
        paint.setColor(color);
        // Clears a shader left by another brush so the colour shows.
        if (paint.shader != null) {
            paint.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SolidColor && ColorValue.equal(this.value, ((SolidColor) other).value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + ColorValue.format(this.value) + ")";
    }
}

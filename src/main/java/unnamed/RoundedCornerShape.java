/*
 * Builds an Android Path for a rounded rectangle that fills the given size; it equals any other
 * instance with the same radius.
 */
package unnamed;

import android.graphics.Path;

/**
 * A box with every corner rounded by radius dp, at most half the shorter side.
 */
public final class RoundedCornerShape implements Shape {
    public final float radius;

    public RoundedCornerShape(float radius) {
        this.radius = radius;
    }

    @Override
    public Path createOutline(long size, LayoutDirection layoutDirection, Density density) {
        float width = DrawScope.unpackX(size);
        float height = DrawScope.unpackY(size);
        // Clamping to half the shorter side keeps opposite corners from overlapping: a 40x20 px
        // box with a 16 px radius uses 10 px.
        float px = Math.min(density.toPx(radius), Math.min(width, height) / 2.0F);
        Path path = new Path();
        path.addRoundRect(0.0F, 0.0F, width, height, px, px, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode both use only radius, so equal shapes have equal hashes.
        return other instanceof RoundedCornerShape && ((RoundedCornerShape) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(" + radius + ".dp)";
    }
}

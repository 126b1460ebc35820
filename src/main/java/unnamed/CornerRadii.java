/*
 * Builds a rounded-rectangle Path for a size. Each dp radius is turned into pixels, start and end
 * are mirrored for right-to-left layouts, and the result is capped; equals and hashCode compare
 * the four radii.
 */
package unnamed;

import android.graphics.Path;

/**
 * A box whose four corners are rounded by their own radius in dp, given from the start corner of
 * the top edge clockwise: topStart, topEnd, bottomEnd, bottomStart. Start and end follow the layout
 * direction; each radius is at most half the shorter side.
 */
public final class CornerRadii implements Shape {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;

    public CornerRadii(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public Path createOutline(long size, LayoutDirection layoutDirection, Density density) {
        float width = DrawScope.unpackX(size);
        float height = DrawScope.unpackY(size);
        // The cap is half the shorter side: a 100 by 40 size caps every radius at 20 px, so a 30
        // dp radius at density 2 (60 px) becomes 20.
        float max = Math.min(width, height) / 2.0F;
        // In right-to-left layouts the top-left corner takes topEnd, the top-right takes topStart,
        // and so on.
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        float topLeft = Math.min(density.toPx(rtl ? topEnd : topStart), max);
        float topRight = Math.min(density.toPx(rtl ? topStart : topEnd), max);
        float bottomRight = Math.min(density.toPx(rtl ? bottomStart : bottomEnd), max);
        float bottomLeft = Math.min(density.toPx(rtl ? bottomEnd : bottomStart), max);
        Path path = new Path();
        // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // value is given twice for circular corners.
        path.addRoundRect(0.0F, 0.0F, width, height,
                new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CornerRadii)) {
            return false;
        }
        CornerRadii o = (CornerRadii) other;
        return o.topStart == topStart && o.topEnd == topEnd && o.bottomEnd == bottomEnd && o.bottomStart == bottomStart;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(topStart) * 31 + Float.hashCode(topEnd)) * 31 + Float.hashCode(bottomEnd)) * 31 + Float.hashCode(bottomStart);
    }
}

/*
 * Acts as the layout and draw node of a painter modifier. measure turns the painter's intrinsic
 * size into minimum constraints for the content, and draw scales and aligns the painter within the
 * node's size before the content draws over it. Both use scaledSize, which asks contentScale for a
 * pair of scale factors. The fields are written by PainterElement.attach.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Sizes its content to the painter's intrinsic size scaled by contentScale within the constraints,
 * and draws the painter there, scaled by contentScale, placed by alignment and clipped to the
 * bounds, behind the content.
 */
public class PainterNode extends FocusNode implements MeasurePolicy2, DrawNode {
    public kh1 painter;
    public Alignment alignment;
    public ScaleRule contentScale;
    public float alpha;

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        long modified = constraints;
        // Exact constraints leave no size to choose, so they pass through unchanged.
        boolean fixed = Constraints.minWidth(constraints) == Constraints.maxWidth(constraints)
                && Constraints.minHeight(constraints) == Constraints.maxHeight(constraints);
        long intrinsic = painter.getIntrinsicSize();
        // An empty intrinsic size, such as width 0, also leaves the constraints as given.
        if (!fixed && DrawScope.unpackX(intrinsic) > 0.0F && DrawScope.unpackY(intrinsic) > 0.0F) {
            // The intrinsic size is first rounded and clamped to the constraints, and then scaled
            // into that box.
            int width = Constraints.constrainWidth(constraints, Math.round(DrawScope.unpackX(intrinsic)));
            int height = Constraints.constrainHeight(constraints, Math.round(DrawScope.unpackY(intrinsic)));
            long scaled = scaledSize(intrinsic, DrawScope.pack(width, height));
            // Only the minimums change and the maximums stay: with an intrinsic 200x100 and a max
            // of 100x100, the box is 100x100, and a contentScale factor of 0.5 makes 100x50 the
            // new minimum.
            modified = Constraints.create(Constraints.constrainWidth(constraints, Math.round(DrawScope.unpackX(scaled))),
                    Constraints.maxWidth(constraints), Constraints.constrainHeight(constraints, Math.round(DrawScope.unpackY(scaled))),
                    Constraints.maxHeight(constraints));
        }
        MeasureResult placeable = measurable.toDpSize(modified);
        // The node takes the child's size, and the changed constraints go to the kind 12
        // LayoutCallback that places the child.
        return scope.measureDefault(placeable.getWidth(), placeable.getHeight(), EmptyMap.INSTANCE,
                new LayoutCallback(placeable, new Constraints(modified), (byte) 12));
    }

    /** The size src takes when contentScale fits it into dst. */
    private long scaledSize(long src, long dst) {
        // A zero or negative target returns 0L without asking contentScale.
        if (DrawScope.unpackX(dst) <= 0.0F || DrawScope.unpackY(dst) <= 0.0F) {
            return 0L;
        }
        long scale = contentScale.combineScale(src, dst);
        // Each axis is multiplied by its own factor from the packed scale.
        return DrawScope.pack(DrawScope.unpackX(src) * DrawScope.unpackX(scale), DrawScope.unpackY(src) * DrawScope.unpackY(scale));
    }

    @Override
    public void draw(DrawScope scope) {
        long size = scope.getSize();
        long intrinsic = painter.getIntrinsicSize();
        // Without a positive intrinsic size, the painter fills the whole node size.
        long drawSize = DrawScope.unpackX(intrinsic) > 0.0F && DrawScope.unpackY(intrinsic) > 0.0F ? scaledSize(intrinsic, size) : size;
        // Both sizes are rounded to ints and packed with the width in the high bits and the height
        // in the low bits, and the returned offset is unpacked the same way below.
        long offset = alignment.align(((long) Math.round(DrawScope.unpackX(drawSize)) << 32) | (Math.round(DrawScope.unpackY(drawSize)) & 0xFFFFFFFFL),
                ((long) Math.round(DrawScope.unpackX(size)) << 32) | (Math.round(DrawScope.unpackY(size)) & 0xFFFFFFFFL), scope.getLayoutDirection());
        Canvas canvas = scope.canvas;
        // The save count lets restoreToCount undo the clip and the translation, so the content is
        // drawn without the clip or the shift.
        int saved = canvas.save();
        canvas.clipRect(0.0F, 0.0F, DrawScope.unpackX(size), DrawScope.unpackY(size));
        canvas.translate((int) (offset >> 32), (int) offset);
        painter.draw(scope, drawSize, alpha);
        canvas.restoreToCount(saved);
        // Content is drawn after the painter, so it appears on top.
        scope.drawContent();
    }
}

/*
 * Runs at draw time as the draw-behind callback that ShapeModifiers.border installs, stroking the
 * shape's outline with the scope's shared paint after resetting it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws the outline of a shape as a line strokeWidth dp wide, inset by half the width so the whole
 * line stays inside the bounds.
 */
public final class ShapeBorderDrawer implements ActionCallback2 {
    public final float strokeWidth;
    public final long color;
    public final Shape shape;

    public ShapeBorderDrawer(float strokeWidth, long color, Shape shape) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        float width = scope.toPx(strokeWidth);
        long size = scope.getSize();
        float inset = width / 2.0F;
        // The outline is built for a box shrunk by the full width and then shifted by half of it.
        // For example, a 100x60 px box with a 4 px line gives a 96x56 outline offset by 2, whose
        // stroke spans exactly 0 to 100.
        long innerSize = DrawScope.pack(DrawScope.unpackX(size) - width, DrawScope.unpackY(size) - width);
        Path outline = shape.createOutline(innerSize, scope.getLayoutDirection(), scope);
        outline.offset(inset, inset);
        Paint paint = scope.paint;
        // Reset clears settings that other drawers left on the shared paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(ColorValue.toArgb(color));
        scope.canvas.drawPath(outline, paint);
        return Unit.INSTANCE;
    }
}

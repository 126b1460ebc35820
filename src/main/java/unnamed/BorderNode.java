/*
 * Paints the border as a filled rectangle after the content, so the line lies on top of it.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Draws the content, then a line width dp thick across the bottom of it; a width of 0 draws none.
 */
public final class BorderNode extends FocusNode implements DrawNode {
    public float width;
    public SolidColor brush;

    @Override
    public void draw(DrawScope scope) {
        scope.drawContent();
        // For example, a width of 1 dp at density 2.5 gives a 2.5 px line; a width of zero or less
        // draws nothing.
        float stroke = width * scope.getDensity();
        if (stroke <= 0.0F) {
            return;
        }
        long size = scope.getSize();
        float w = DrawScope.unpackX(size);
        float h = DrawScope.unpackY(size);
        PaintHandle handle = new PaintHandle();
        brush.applyTo(1.0F, size, handle);
        Paint paint = handle.paint;
        paint.setStyle(Paint.Style.FILL);
        // The top is clamped at 0, so a line thicker than the content fills all of it.
        scope.canvas.drawRect(0.0F, Math.max(0.0F, h - stroke), w, h, paint);
    }
}

/*
 * Draw node that fills shape's outline with color at the current size, layout direction and
 * density, then draws the content.
 */
package unnamed;

import android.graphics.Paint;

/**
 * The node of a BackgroundElement: fills the outline of shape with color, then draws the
 * content on top.
 */
public final class BackgroundNode extends FocusNode implements DrawNode {
    public long color;
    public Shape shape;
    /** The outline of shape last built for the node's size, layout direction and density. */
    public android.graphics.Path outline;

    @Override
    public void draw(DrawScope scope) {
        // An unspecified color skips the fill only; the content is still drawn.
        if (!ColorValue.isUnspecified(color)) {
            Paint paint = scope.paint;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ColorValue.toArgb(color));
            // The outline is built again on every draw from the scope's size, layout direction and
            // density.
            scope.canvas.drawPath(shape.createOutline(scope.getSize(), scope.getLayoutDirection(), scope), paint);
        }
        scope.drawContent();
    }
}

/*
 * Draws its content clipped to the outline that shape builds for the current size, layout
 * direction and density scope.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * The node of a ClipElement: draws the content with the canvas clipped to the outline of shape.
 */
public final class ClipNode extends FocusNode implements DrawNode {
    public Shape shape;

    @Override
    public void draw(DrawScope scope) {
        Canvas canvas = scope.canvas;
        // The clip goes between save and restoreToCount so it does not carry over to whatever
        // draws after this node.
        int saved = canvas.save();
        canvas.clipPath(shape.createOutline(scope.getSize(), scope.getLayoutDirection(), scope));
        scope.drawContent();
        canvas.restoreToCount(saved);
    }
}

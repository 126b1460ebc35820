/*
 * Fills the whole size with the brush's shader before drawing the content.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

/** The node of a BrushBackgroundElement: fills its bounds with the brush's shader, then the content. */
public final class BrushBackgroundNode extends FocusNode implements DrawNode {
    public ShaderBrush brush;

    @Override
    public void draw(DrawScope scope) {
        long size = scope.getSize();
        Paint paint = scope.paint;
        // The shared paint's shader is saved and restored after the fill, so later drawing with
        // scope.paint does not inherit this brush.
        Shader previous = paint.getShader();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(brush.createShader(size));
        scope.canvas.drawPath(RectangleShape.INSTANCE.createOutline(size, scope.getLayoutDirection(), scope), paint);
        paint.setShader(previous);
        scope.drawContent();
    }
}

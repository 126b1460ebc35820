/*
 * Draws one arc of a round progress indicator onto the scope's canvas with the scope's shared
 * paint. Afterwards it resets the path effect and cap on that paint.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Draws arcs of the circle that fills a progress indicator.
 */
public class ArcPainter {
    protected ArcPainter() {
    }

    /**
     * Strokes with stroke, in color, the arc from startAngle over sweep degrees (clockwise from
     * 3 o'clock) of the circle as wide as the scope, inset by half the stroke width so the
     * stroke stays inside.
     */
    public static void drawArc(DrawScope scope, float startAngle, float sweep, long color, StrokeStyle stroke) {
        float inset = stroke.width / 2.0F;
        // Only the scope's width is used. Example: width 48 and stroke 4 give inset 2 and diameter
        // 44, so the box runs from 2 to 46; in a taller scope the circle sits at the top.
        float diameter = DrawScope.unpackX(scope.getSize()) - inset * 2.0F;
        Paint paint = scope.paint;
        stroke.applyTo(paint);
        paint.setColor(ColorValue.toArgb(color));
        scope.canvas.drawArc(inset, inset, inset + diameter, inset + diameter, startAngle, sweep, false, paint);
        // The paint is shared, so its path effect and cap are put back afterwards; its color and
        // stroke width stay as they were set.
        paint.setPathEffect(null);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }
}

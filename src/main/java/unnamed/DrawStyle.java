/*
 * FILL is a shared instance and subclasses override applyTo. The base version also clears any path
 * effect a stroke left on the paint.
 */
package unnamed;

import android.graphics.Paint;

/**
 * How a shape is drawn: FILL fills it; a StrokeStyle strokes its outline.
 */
public class DrawStyle {
    public static final DrawStyle FILL = new DrawStyle();

    /** Sets paint up to draw in this style. */
    public void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
    }
}

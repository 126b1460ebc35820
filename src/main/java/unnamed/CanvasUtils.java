/*
 * Holds a shared empty Canvas and unwraps a DrawCanvas to its platform Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas EMPTY_CANVAS = new Canvas();

    public static final Canvas asCanvas(DrawCanvas drawCanvas) {
        drawCanvas.getClass();
        // Any DrawCanvas that is not an AndroidDrawCanvas fails this cast with ClassCastException.
        return ((AndroidDrawCanvas) drawCanvas).canvas;
    }
}

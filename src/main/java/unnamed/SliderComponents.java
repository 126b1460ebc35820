package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The parts sliders are drawn from.
 */
public final class SliderComponents {
    public static final SliderComponents INSTANCE = new SliderComponents();

    private SliderComponents() {
    }

    /**
     * Fills one piece of a track: the rectangle at offset of the given size (both packed as x or
     * width high, y or height low), its start end rounded by startCorner and its far end by
     * endCorner. The start is the left side of a horizontal track and the top of a vertical one.
     */
    public static void drawTrackSegment(DrawScope drawScope, Orientation orientation, long offset, long size, long color, float startCorner, float endCorner) {
        float left = DrawScope.unpackX(offset);
        float top = DrawScope.unpackY(offset);
        RectF rect = new RectF(left, top, left + DrawScope.unpackX(size), top + DrawScope.unpackY(size));
        // Corner radii in the order top-left, top-right, bottom-right, bottom-left, x then y.
        float[] radii = orientation == Orientation.Vertical
                ? new float[]{startCorner, startCorner, startCorner, startCorner, endCorner, endCorner, endCorner, endCorner}
                : new float[]{startCorner, startCorner, endCorner, endCorner, endCorner, endCorner, startCorner, startCorner};
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        Paint paint = drawScope.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorValue.toArgb(color));
        drawScope.canvas.drawPath(path, paint);
    }
}

/*
 * Declares the drawing operations a canvas backend implements: shapes, images and text drawn with
 * a paint handle, path building through moveTo, cubicTo and arcTo, clipping, and save, restore,
 * translate, alpha and matrix state.
 */
package unnamed;

public interface DrawCanvas {
    void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHandle paint);

    void clipPath(PathHandle path);

    void close();

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, PaintHandle paint);

    void drawCircle(float radius, long center, PaintHandle paint);

    void drawImage(DrawSource source, long srcOffset, long srcSize, long dstOffset, PaintHandle paint);

    void drawLine(long start, long end, PaintHandle paint);

    void drawOval(float left, float top, float right, float bottom, PaintHandle paint);

    void drawPath(DrawSource source, PaintHandle paint);

    void drawRect(float left, float top, float right, float bottom, int mode);

    /**
     * Passes the four edges of bounds to drawRect in the same order, with a fixed mode of 1.
     */
    static void drawRectBounds(DrawCanvas canvas, Bounds bounds) {
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 1);
    }

    void drawRoundRect(Bounds bounds, PaintHandle paint);

    void drawText(PathHandle path, PaintHandle paint);

    void translate(float x, float y);

    void moveTo(float x, float y);

    void reset();

    void restore();

    void save();

    void setAlpha(float alpha);

    void setMatrix(float[] matrix);
}

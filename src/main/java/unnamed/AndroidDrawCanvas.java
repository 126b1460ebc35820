/*
 * Forwards each DrawCanvas call to the wrapped android Canvas. Along the way it turns packed longs
 * into float or int coordinates, PaintHandle and PathHandle into their platform objects, and a 4 x
 * 4 matrix into an android Matrix. canvas is public and mutable, so one instance can be pointed at
 * another Canvas between draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

/**
 * DrawCanvas on an android.graphics.Canvas. Its members do what the canvas calls of the same
 * parameters do: arcTo draws an arc, cubicTo a rounded rectangle (corner radii x and y last),
 * drawRect clips to a rectangle (mode 1 intersects, 0 cuts out), drawRoundRect saves a layer,
 * drawText draws a path, drawPath draws an image at 0, 0, translate and moveTo translate and
 * scale, setAlpha rotates by degrees, setMatrix concatenates a 4 x 4 column-major matrix, and
 * reset and close turn Z ordering of rendered shadows on and off.
 */
public final class AndroidDrawCanvas implements DrawCanvas {
    public Canvas canvas;

    public AndroidDrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * A packed float pair holds x's float bits in the high 32 bits and y's in the low 32; the
     * casts keep just those halves.
     */
    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    @Override
    public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHandle paint) {
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.paint);
    }

    @Override
    public void clipPath(PathHandle path) {
        canvas.clipPath(path.path);
    }

    @Override
    public void close() {
        canvas.disableZ();
    }

    @Override
    public void cubicTo(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHandle paint) {
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.paint);
    }

    @Override
    public void drawCircle(float radius, long center, PaintHandle paint) {
        canvas.drawCircle(x(center), y(center), radius, paint.paint);
    }

    /** srcOffset, srcSize and dstOffset are packed int pairs, x high and y low. */
    @Override
    public void drawImage(DrawSource source, long srcOffset, long srcSize, long dstOffset, PaintHandle paint) {
        // Example: srcOffset (10 << 32) | 20 with srcSize (4 << 32) | 6 gives the source Rect(10,
        // 20, 14, 26). The destination uses the same width and height, so nothing is scaled.
        int sx = (int) (srcOffset >> 32);
        int sy = (int) srcOffset;
        int w = (int) (srcSize >> 32);
        int h = (int) srcSize;
        int dx = (int) (dstOffset >> 32);
        int dy = (int) dstOffset;
        canvas.drawBitmap(source.bitmap, new Rect(sx, sy, sx + w, sy + h), new Rect(dx, dy, dx + w, dy + h), paint.paint);
    }

    @Override
    public void drawLine(long start, long end, PaintHandle paint) {
        canvas.drawLine(x(start), y(start), x(end), y(end), paint.paint);
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, PaintHandle paint) {
        canvas.drawOval(left, top, right, bottom, paint.paint);
    }

    @Override
    public void drawPath(DrawSource source, PaintHandle paint) {
        canvas.drawBitmap(source.bitmap, 0.0F, 0.0F, paint.paint);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, int mode) {
        // Only mode 0 cuts out; every other value intersects.
        canvas.clipRect(left, top, right, bottom, mode == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public void drawRoundRect(Bounds bounds, PaintHandle paint) {
        // saveLayer pushes onto the canvas's save stack, so it needs a matching restore.
        canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.paint);
    }

    @Override
    public void drawText(PathHandle path, PaintHandle paint) {
        canvas.drawPath(path.path, paint.paint);
    }

    @Override
    public void translate(float x, float y) {
        canvas.translate(x, y);
    }

    @Override
    public void moveTo(float x, float y) {
        canvas.scale(x, y);
    }

    @Override
    public void reset() {
        canvas.enableZ();
    }

    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public void save() {
        // save and restore pair up on the canvas's stack; each restore undoes the translate,
        // scale, rotate, clip and matrix changes made since its save.
        canvas.save();
    }

    @Override
    public void setAlpha(float alpha) {
        canvas.rotate(alpha);
    }

    @Override
    public void setMatrix(float[] matrix) {
        Matrix m = new Matrix();
        // Element row r, column c of the column-major 4 x 4 sits at c * 4 + r. This line picks
        // rows x, y and w, across columns x, y and w, into the row-major 3 x 3 that setValues
        // expects. The z row and column (indices 2, 6, 8 to 11 and 14) are dropped.
        m.setValues(new float[] {matrix[0], matrix[4], matrix[12], matrix[1], matrix[5], matrix[13], matrix[3], matrix[7], matrix[15]});
        // concat multiplies onto the current matrix instead of replacing it.
        canvas.concat(m);
    }
}

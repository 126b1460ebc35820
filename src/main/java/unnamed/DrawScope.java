/*
 * Gives draw nodes a canvas-based drawing API over one coordinator. The size, centre, density and
 * direction come from the coordinator, and drawContent asks the coordinator to draw its layer from
 * the next node on. In the static helpers, a set mask bit means the caller left that argument out
 * and a default replaces it. All but the brush rectangle share the scope's one Paint, so they set
 * style and colour before drawing, and those that may set a path effect clear it afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PathEffect;

/**
 * What a draw node draws with: the canvas, translated so 0, 0 is the top-left corner of the
 * coordinator it draws in, its size, and the density and direction of its layout node. Sizes
 * and offsets are packed longs: the float bits of x (or width) high, of y (or height) low.
 */
public final class DrawScope implements LayoutBase {
    public final Canvas canvas;
    public final Coordinator coordinator;
    /** The position of the drawing node among its coordinator's draw nodes. */
    public final int index;
    /**
     * Reused across helper calls, so any setting a helper leaves behind carries into the next
     * draw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawScope(Canvas canvas, Coordinator coordinator, int index) {
        this.canvas = canvas;
        this.coordinator = coordinator;
        this.index = index;
    }

    public static long pack(float x, float y) {
        // y's bits are masked to 32 so a negative float's sign extension cannot overwrite x. For
        // example, pack(1, -1) keeps 0x3F800000 high and 0xBF800000 low.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float unpackX(long packed) {
        // The arithmetic shift is harmless, since the int cast keeps only the 32 bits that were x.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float unpackY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** The canvas and transform of this scope. */
    public DrawTarget drawContext() {
        return new DrawTarget(this);
    }

    public long getSize() {
        return pack(coordinator.width, coordinator.height);
    }

    public long getCenter() {
        // Half the width and half the height in the coordinator's own space; for example, 200 by
        // 100 gives 100, 50.
        return pack(coordinator.width / 2.0F, coordinator.height / 2.0F);
    }

    @Override
    public float getDensity() {
        return coordinator.getDensity();
    }

    @Override
    public float getFontScale() {
        return coordinator.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return coordinator.getLayoutDirection();
    }

    /** px pixels in dp. */
    public float intToDp(int px) {
        // For example, 48 px at density 3 is 16 dp.
        return px / getDensity();
    }

    /** px pixels in dp. */
    public float floatToDp(float px) {
        return px / getDensity();
    }

    /** Draws what comes after the drawing node: the later draw nodes, then the content. */
    public void drawContent() {
        // Shifts the canvas back by the coordinator's position before drawLayer and restores the
        // saved count afterwards, so what this node draws after drawContent is again in its own
        // coordinates.
        int count = canvas.save();
        canvas.translate(-coordinator.x, -coordinator.y);
        // index + 1 starts at the node after this one, so a node never draws itself again.
        coordinator.drawLayer(canvas, index + 1);
        canvas.restoreToCount(count);
    }

    /**
     * Draws a circle of color, filled or in the given DrawStyle (a StrokeStyle strokes it). Bit 2
     * of mask gives the radius half the smaller side, bit 4 the centre of the area.
     */
    public static void drawCircle(DrawScope scope, long color, float radius, long center, Object style, int mask) {
        if ((mask & 2) != 0) {
            long size = scope.getSize();
            radius = Math.min(unpackX(size), unpackY(size)) / 2.0F;
        }
        if ((mask & 4) != 0) {
            center = scope.getCenter();
        }
        Paint paint = scope.paint;
        (style instanceof DrawStyle ? (DrawStyle) style : DrawStyle.FILL).applyTo(paint);
        paint.setColor(ColorValue.toArgb(color));
        scope.canvas.drawCircle(unpackX(center), unpackY(center), radius, paint);
        // Clears a dash or other effect the style may have set, so it cannot reach the next draw
        // through the shared paint.
        paint.setPathEffect(null);
    }

    /**
     * Fills a rectangle of color at topLeft with size. Bit 2 of mask puts it at 0, 0, bit 4 gives
     * it the size of the area from topLeft on.
     */
    public static void drawRect(DrawScope scope, long color, long topLeft, long size, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            long area = scope.getSize();
            // The size reaches from topLeft to the far corner; for example, an area of 200 by 100
            // with topLeft 50, 20 gives 150 by 80.
            size = pack(unpackX(area) - unpackX(topLeft), unpackY(area) - unpackY(topLeft));
        }
        Paint paint = scope.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorValue.toArgb(color));
        float left = unpackX(topLeft);
        float top = unpackY(topLeft);
        scope.canvas.drawRect(left, top, left + unpackX(size), top + unpackY(size), paint);
    }

    /**
     * Draws a rectangle at topLeft with size, painted by brush at alpha in style. Bit 2 of mask
     * puts it at 0, 0, bit 4 gives it the size of the area from topLeft on, bit 8 draws it opaque
     * and bit 16 fills it.
     */
    public static void drawRect(DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            long area = scope.getSize();
            size = pack(unpackX(area) - unpackX(topLeft), unpackY(area) - unpackY(topLeft));
        }
        if ((mask & 8) != 0) {
            alpha = 1.0F;
        }
        // A null style also falls back to fill, even without the bit.
        if ((mask & 16) != 0 || style == null) {
            style = DrawStyle.FILL;
        }
        // Uses its own PaintHandle, so whatever the brush sets stays off the shared paint.
        PaintHandle handle = new PaintHandle();
        // Opaque black is the base colour before the brush applies alpha and size to the handle.
        handle.paint.setColor(0xFF000000);
        brush.applyTo(alpha, size, handle);
        style.applyTo(handle.paint);
        float left = unpackX(topLeft);
        float top = unpackY(topLeft);
        scope.canvas.drawRect(left, top, left + unpackX(size), top + unpackY(size), handle.paint);
    }

    /**
     * Strokes a line of color from start to end, strokeWidth wide, with cap 0 butt, 1 round, 2
     * square. Bit 8 of mask gives a hairline, bit 16 a butt cap; pathEffect is used when it is an
     * android.graphics.PathEffect.
     */
    public static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, Object pathEffect, int mask) {
        if ((mask & 8) != 0) {
            // Width 0 is the Paint hairline: one pixel wide whatever the canvas scale.
            strokeWidth = 0.0F;
        }
        if ((mask & 16) != 0) {
            cap = 0;
        }
        Paint paint = scope.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ColorValue.toArgb(color));
        paint.setStrokeWidth(strokeWidth);
        // Any cap other than 1 or 2 is drawn butt.
        paint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
        // Bit 32 of mask drops the path effect even when one is given; an object that is not a
        // PathEffect gives a plain line.
        paint.setPathEffect((mask & 32) == 0 && pathEffect instanceof PathEffect ? (PathEffect) pathEffect : null);
        scope.canvas.drawLine(unpackX(start), unpackY(start), unpackX(end), unpackY(end), paint);
        paint.setPathEffect(null);
        // The cap goes back to butt so a later stroke with the shared paint does not inherit round
        // or square ends.
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    /**
     * Draws a rectangle of color at topLeft with size and corners of cornerRadius (x radius high, y
     * low, packed), filled or in style. Bit 2 of mask puts it at 0, 0, bit 4 gives it the size of
     * the area from topLeft on, bit 16 fills it.
     */
    public static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            long area = scope.getSize();
            size = pack(unpackX(area) - unpackX(topLeft), unpackY(area) - unpackY(topLeft));
        }
        if ((mask & 16) != 0 || style == null) {
            style = DrawStyle.FILL;
        }
        Paint paint = scope.paint;
        style.applyTo(paint);
        paint.setColor(ColorValue.toArgb(color));
        float left = unpackX(topLeft);
        float top = unpackY(topLeft);
        // The radii come from the two halves of cornerRadius, so x and y may differ, which gives
        // elliptical corners.
        scope.canvas.drawRoundRect(left, top, left + unpackX(size), top + unpackY(size), unpackX(cornerRadius), unpackY(cornerRadius), paint);
        paint.setPathEffect(null);
    }
}

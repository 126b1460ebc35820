/*
 * An immutable stroke style that writes its width, miter, cap, join and dash effect onto an
 * Android Paint. It compares by value so that equal styles can stand in for each other.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Strokes the outline: width in px, the miter limit, the cap (0 butt, 1 round, 2 square), the
 * join (0 miter, 1 round, 2 bevel) and an optional dash effect. Bits of mask give the default
 * to the argument in their place: 1 width 0 (hairline), 2 miter 4, 4 butt cap, 8 miter join,
 * 16 no path effect.
 */
public final class StrokeStyle extends DrawStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final DashPathHolder pathEffect;

    public StrokeStyle(float width, float miter, int cap, int join, DashPathHolder pathEffect, int mask) {
        // Each mask bit replaces its argument. A mask of 3 gives width 0 and miter 4, and the
        // passed width and miter are ignored.
        this.width = (mask & 1) != 0 ? 0.0F : width;
        this.miter = (mask & 2) != 0 ? 4.0F : miter;
        this.cap = (mask & 4) != 0 ? 0 : cap;
        this.join = (mask & 8) != 0 ? 0 : join;
        this.pathEffect = (mask & 16) != 0 ? null : pathEffect;
    }

    @Override
    public void applyTo(Paint paint) {
        // The style is set to STROKE, which overrides any fill style left on a reused paint.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeMiter(miter);
        // Any cap other than 1 or 2 falls back to BUTT, and likewise any join other than 1 or 2
        // falls back to MITER.
        paint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
        paint.setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
        // A missing effect sets null, which clears a dash left on the paint by an earlier style.
        paint.setPathEffect(pathEffect != null ? pathEffect.effect : null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle stroke = (StrokeStyle) other;
        // All five settings must match; the effects are compared with a null-aware equality.
        return width == stroke.width && miter == stroke.miter && cap == stroke.cap && join == stroke.join
                && EqualsUtil.areEqual(pathEffect, stroke.pathEffect);
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(width);
        result = result * 31 + Float.hashCode(miter);
        result = result * 31 + cap;
        result = result * 31 + join;
        return result * 31 + (pathEffect != null ? pathEffect.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Stroke(width=" + width + ", miter=" + miter + ", cap=" + cap + ", join=" + join + ", pathEffect=" + pathEffect + ")";
    }
}

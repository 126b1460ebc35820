/*
 * An Android text span that changes glyph skew both when text is measured and when it is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Slants the glyphs of its text by skewX, added to the paint's own skew. */
public final class SkewSpan extends MetricAffectingSpan {
    public final float skewX;

    public SkewSpan(float skewX) {
        this.skewX = skewX;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Adding to the existing skew lets nested spans combine: 0.25 on a paint already at -0.25
        // gives 0.
        paint.setTextSkewX(this.skewX + paint.getTextSkewX());
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        // Measuring applies the same skew, so the measured widths match what is drawn.
        paint.setTextSkewX(this.skewX + paint.getTextSkewX());
    }
}

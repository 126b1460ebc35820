/*
 * Text span that widens or narrows glyphs horizontally.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Stretches the glyphs of its text horizontally by scaleX. */
public final class ScaleSpan extends MetricAffectingSpan {
    public final float scaleX;

    public ScaleSpan(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Multiplies rather than sets, so nested spans compound: 2.0 inside 0.5 gives 1.0.
        paint.setTextScaleX(this.scaleX * paint.getTextScaleX());
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        // Applied while measuring as well, so measured widths match what is drawn.
        paint.setTextScaleX(this.scaleX * paint.getTextScaleX());
    }
}

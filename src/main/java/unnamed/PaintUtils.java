/*
 * A static helper class whose protected constructor allows subclassing but not direct creation.
 */
package unnamed;

import android.text.TextPaint;

/**
 * Static helpers on text paints.
 */
public class PaintUtils {
    protected PaintUtils() {
    }

    /** Sets the paint's alpha from a fraction, clamped to 0..1; NaN leaves the alpha as it is. */
    public static void applyAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            // For example, 1.5 clamps to 1 and gives 255, and 0.5 rounds 127.5 up to 128.
            paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
        }
    }
}

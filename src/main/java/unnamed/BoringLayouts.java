/*
 * Thin wrappers over Android text APIs: they check whether text fits a single-line boring layout,
 * build that layout and create an editor-bounds builder.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class BoringLayouts {
    public static BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic direction) {
        // Returns null when the text is not boring, so callers must check the result before
        // building a layout.
        return BoringLayout.isBoring(text, paint, direction, true, null);
    }

    public static BoringLayout createBoringLayout(
            CharSequence charSequence,
            TextPaint textPaint,
            int width,
            Layout.Alignment alignment,
            BoringLayout.Metrics metrics,
            boolean includePad,
            TextUtils.TruncateAt ellipsize,
            int maxWidth
    ) {
        // A spacing multiplier of 1 and extra spacing of 0 leave line height unchanged. The final
        // true enables fallback line spacing, as in the measurement.
        return new BoringLayout(charSequence, textPaint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize, maxWidth, true);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}

package unnamed;

import android.graphics.Typeface;

/**
 * Finds the typeface text of a weight and style is drawn with.
 */
public interface FontSource {
    /** The typeface for weight and style; a null weight or style stands for normal. */
    Typeface resolve(FontWeightValue weight, FontStyle style);
}

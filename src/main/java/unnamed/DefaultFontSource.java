/*
 * Maps a weight and style onto Typeface.create over the default family.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * The system sans-serif family in the asked weight and style.
 */
public final class DefaultFontSource implements FontSource {
    public static final DefaultFontSource INSTANCE = new DefaultFontSource();

    private DefaultFontSource() {
    }

    @Override
    public final Typeface resolve(FontWeightValue weight, FontStyle style) {
        // A null weight falls back to FontWeightValue.Normal.
        int w = weight != null ? weight.weight : FontWeightValue.Normal.weight;
        // Only a style value of 1 is italic; null or any other value is upright.
        boolean italic = style != null && style.value == 1;
        return Typeface.create(Typeface.DEFAULT, w, italic);
    }
}

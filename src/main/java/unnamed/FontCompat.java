/*
 * Matches a system typeface to the installed Font it draws with by comparing glyph advances of a
 * fixed probe string. getFont keeps only system fonts with the typeface's weight and slant. It
 * wraps each one in a typeface of its own and measures it with advances, and the first whose
 * per-character widths equal the typeface's own is returned.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.graphics.fonts.SystemFonts;

import java.util.Arrays;

/**
 * Helpers between typefaces and the font files behind them.
 */
public abstract class FontCompat {
    /**
     * Probe of wide and narrow letters, digits and a symbol, so fonts with close metrics still
     * differ somewhere in their 14 widths.
     */
    private static final String PROBE = "AaBbGgMmWw019@";

    /**
     * The installed font a system typeface draws with. A typeface does not tell its files, so the
     * fonts of its weight and slant are tried in turn: the first that gives the probe text the
     * same glyph advances is the one. Null when none does.
     */
    public static Font getFont(Typeface typeface) {
        // Measured once; every candidate's widths are compared against this array.
        float[] expected = advances(typeface);
        // Only two slants are told apart, so an italic typeface can match only fonts styled
        // italic.
        int slant = typeface.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT;
        for (Font font : SystemFonts.getAvailableFonts()) {
            FontStyle style = font.getStyle();
            if (style.getWeight() != typeface.getWeight() || style.getSlant() != slant) {
                continue;
            }
            // A fallback typeface built from this single font, so the widths measured next come
            // from it alone.
            Typeface candidate = new Typeface.CustomFallbackBuilder(new FontFamily.Builder(font).build()).build();
            // Arrays.equals compares the floats exactly: all 14 widths must be identical for a
            // match.
            if (Arrays.equals(expected, advances(candidate))) {
                return font;
            }
        }
        return null;
    }

    private static float[] advances(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        // Every typeface is measured at this same size, so the two width arrays compare like for
        // like.
        paint.setTextSize(64.0F);
        // One width per character of PROBE.
        float[] widths = new float[PROBE.length()];
        paint.getTextWidths(PROBE, widths);
        return widths;
    }
}

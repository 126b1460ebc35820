/*
 * Does all its style work once, in the constructor: the style is resolved, a TextPaint is set up
 * from it and the density, and the text's ranges are turned into spans. The intrinsic widths are
 * then measured lazily with that paint and cached in fields that start as NaN. The style is
 * resolved before colour, size, weight and decoration are read from it, so a style that leaves
 * them unspecified still gets defaults. isStale compares the resolver's current typeface with the
 * one captured here. When it reports true, a new TextLayout has to be made, because nothing in
 * this one is ever recomputed.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.List;

/**
 * The text of a layout measured before any width is known: the paint it is drawn with and its
 * narrowest and widest sensible widths (the widest word, and the widest line unbroken). styled is
 * the text with its span styles and links as Android spans, the text that is laid out and drawn.
 */
public final class TextLayout {
    public final TextContent text;
    public final CharSequence styled;
    public final Density density;
    public final FontSource fontResolver;
    public final TextStyleSpec style;
    public final List placeholders;
    public final boolean softWrap;
    public final Typeface typeface;
    public final TextPaint paint;
    /**
     * NaN marks a width not yet measured; each getter fills its field on its first call and never
     * clears it.
     */
    private float minIntrinsicWidth = Float.NaN;
    private float maxIntrinsicWidth = Float.NaN;

    public TextLayout(TextContent text, Density density, FontSource fontResolver, TextStyleSpec style, List placeholders, boolean softWrap) {
        this.text = text;
        this.styled = styled(text);
        this.density = density;
        this.fontResolver = fontResolver;
        // A style without a text direction is resolved with Ltr.
        this.style = TextStyleDefaults.resolve(style, style.textDirection != null ? style.textDirection : LayoutDirection.Ltr);
        this.placeholders = placeholders;
        this.softWrap = softWrap;
        // With no resolver the typeface stays null, so the paint keeps its default typeface and
        // isStale is always false.
        this.typeface = fontResolver != null ? fontResolver.resolve(this.style.fontWeight, this.style.fontStyle) : null;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(this.style.color));
        // Pixel size is the unit's value times density times font scale; e.g. 14 sp at density 2.0
        // and font scale 1.5 gives 42 px.
        paint.setTextSize(TextUnitUtils.valueOf(this.style.fontSize) * density.getDensity() * density.getFontScale());
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }
        // Bit 1 of the decoration underlines and bit 2 strikes through; the value 3 sets both.
        paint.setUnderlineText((this.style.textDecoration & 1) != 0);
        paint.setStrikeThruText((this.style.textDecoration & 2) != 0);
        this.paint = paint;
    }

    /** True when the resolver now gives another typeface, as after a font finished loading. */
    public final boolean isStale() {
        // Compares by reference, so a resolver that returns an equal but new Typeface object also
        // counts as stale.
        return this.fontResolver != null && this.fontResolver.resolve(this.style.fontWeight, this.style.fontStyle) != this.typeface;
    }

    /** The width of the widest word, below which words would break. */
    public final float getMinIntrinsicWidth() {
        if (Float.isNaN(this.minIntrinsicWidth)) {
            float widest = 0.0F;
            // Words come from the plain text, split on runs of whitespace, and are measured with
            // the base paint only. A text that starts with whitespace yields an empty first word
            // of width 0, which cannot win the max.
            for (String word : this.text.text.split("\\s+")) {
                widest = Math.max(widest, this.paint.measureText(word));
            }
            // Without soft wrap no line breaks between words, so the minimum is the widest
            // unbroken line.
            this.minIntrinsicWidth = this.softWrap ? widest : getMaxIntrinsicWidth();
        }
        return this.minIntrinsicWidth;
    }

    /** The width of the widest line when no line is broken. */
    public final float getMaxIntrinsicWidth() {
        if (Float.isNaN(this.maxIntrinsicWidth)) {
            // Measures styled, so its spans take part here, on top of the base paint.
            this.maxIntrinsicWidth = Layout.getDesiredWidth(this.styled, this.paint);
        }
        return this.maxIntrinsicWidth;
    }

    /**
     * text with the weight, italic, decoration and colour of its SpanStyleSpec ranges, and its
     * links underlined in the link colour, as spans; the plain text when it has no ranges.
     */
    private static CharSequence styled(TextContent text) {
        // Null or empty ranges return the String itself, with no SpannableString made.
        if (text.ranges == null || text.ranges.isEmpty()) {
            return text.text;
        }
        SpannableString styled = new SpannableString(text.text);
        for (Object item : text.ranges) {
            SpanRange range = (SpanRange) item;
            // Each range is clamped into the text, start into 0..length and end into
            // start..length. E.g. on a 10-char text, 5..2 becomes the empty range 5..5 and 8..20
            // becomes 8..10.
            int start = Math.max(0, Math.min(range.start, text.text.length()));
            int end = Math.max(start, Math.min(range.end, text.text.length()));
            if (range.item instanceof SpanStyleSpec) {
                SpanStyleSpec spec = (SpanStyleSpec) range.item;
                // Weights at or above semiBold become bold; lighter weights add no span.
                if (spec.fontWeight != null && spec.fontWeight.weight >= FontWeightValue.semiBold.weight) {
                    styled.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Only font style value 1 adds an italic span.
                if (spec.fontStyle != null && spec.fontStyle.value == 1) {
                    styled.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spec.textDecoration != null && (spec.textDecoration.value & 1) != 0) {
                    styled.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spec.textDecoration != null && (spec.textDecoration.value & 2) != 0) {
                    styled.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // An unspecified colour adds no span, so the paint's colour shows through.
                if (!ColorValue.isUnspecified(spec.color)) {
                    styled.setSpan(new ForegroundColorSpan(ColorValue.toArgb(spec.color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (range.item instanceof UrlLinkAnnotation) {
                // Every link gets the link colour and an underline, whatever the base style's
                // colour is.
                styled.setSpan(new ForegroundColorSpan(ColorValue.toArgb(ThemeColors.linkText)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styled.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return styled;
    }
}

package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;

import java.util.List;

/**
 * The text of a layout measured before any width is known: the paint it is drawn with and its
 * narrowest and widest sensible widths (the widest word, and the widest line unbroken).
 */
public final class TextLayout {
    public final TextContent text;
    public final Density density;
    public final FontSource fontResolver;
    public final TextStyleSpec style;
    public final List placeholders;
    public final boolean softWrap;
    public final Typeface typeface;
    public final TextPaint paint;
    private float minIntrinsicWidth = Float.NaN;
    private float maxIntrinsicWidth = Float.NaN;

    public TextLayout(TextContent text, Density density, FontSource fontResolver, TextStyleSpec style, List placeholders, boolean softWrap) {
        this.text = text;
        this.density = density;
        this.fontResolver = fontResolver;
        this.style = TextStyleDefaults.resolve(style, style.textDirection != null ? style.textDirection : LayoutDirection.Ltr);
        this.placeholders = placeholders;
        this.softWrap = softWrap;
        this.typeface = fontResolver != null ? fontResolver.resolve(this.style.fontWeight, this.style.fontStyle) : null;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(this.style.color));
        paint.setTextSize(TextUnitUtils.valueOf(this.style.fontSize) * density.getDensity() * density.getFontScale());
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }
        paint.setUnderlineText((this.style.textDecoration & 1) != 0);
        paint.setStrikeThruText((this.style.textDecoration & 2) != 0);
        this.paint = paint;
    }

    /** True when the resolver now gives another typeface, as after a font finished loading. */
    public final boolean isStale() {
        return this.fontResolver != null && this.fontResolver.resolve(this.style.fontWeight, this.style.fontStyle) != this.typeface;
    }

    /** The width of the widest word, below which words would break. */
    public final float getMinIntrinsicWidth() {
        if (Float.isNaN(this.minIntrinsicWidth)) {
            float widest = 0.0F;
            for (String word : this.text.text.split("\\s+")) {
                widest = Math.max(widest, this.paint.measureText(word));
            }
            this.minIntrinsicWidth = this.softWrap ? widest : getMaxIntrinsicWidth();
        }
        return this.minIntrinsicWidth;
    }

    /** The width of the widest line when no line is broken. */
    public final float getMaxIntrinsicWidth() {
        if (Float.isNaN(this.maxIntrinsicWidth)) {
            this.maxIntrinsicWidth = Layout.getDesiredWidth(this.text, this.paint);
        }
        return this.maxIntrinsicWidth;
    }
}

/*
 * Wraps one paragraph in a StaticLayout that the constructor builds once. The size queries read
 * that layout, and the draw methods paint it. draw first changes the shared TextPaint (colour or
 * shader, alpha, shadow, underline and strike flags, style) and then paints the layout. The line
 * breaks therefore stay as they were built, while the look follows the last settings applied.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * One paragraph of text laid out by android.text into lines no wider than width, at most maxLines
 * of them; with ellipsis the last line shown ends in an ellipsis when text is cut.
 */
public final class ParagraphText {
    public final CharSequence text;
    public final TextPaint paint;
    public final StaticLayout layout;

    public ParagraphText(CharSequence text, TextPaint paint, int width, int maxLines, boolean ellipsis) {
        this.text = text;
        this.paint = paint;
        // A negative width is clamped to 0, and a maxLines of 0 or less means no limit
        // (Integer.MAX_VALUE). Padding is left out, so heights are those of the lines alone.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(0, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .setMaxLines(maxLines <= 0 ? Integer.MAX_VALUE : maxLines);
        if (ellipsis) {
            builder.setEllipsize(TextUtils.TruncateAt.END);
        }
        this.layout = builder.build();
    }

    public final float getWidth() {
        return this.layout.getWidth();
    }

    public final float getHeight() {
        // The height is the bottom of the last line, so it covers every line the layout kept after
        // maxLines cut it.
        return this.layout.getLineBottom(this.layout.getLineCount() - 1);
    }

    public final int getLineCount() {
        return this.layout.getLineCount();
    }

    public final void paint(Canvas canvas) {
        this.layout.draw(canvas);
    }

    /**
     * Draws the text onto canvas (an AndroidDrawCanvas) filled with brush at alpha (the paint's own
     * colour when brush is null), with shadow and decoration when given, in style.
     */
    public final void draw(DrawCanvas canvas, Brush brush, float alpha, Shadow shadow, TextDecorationValue decoration, DrawStyle style) {
        // With a brush, the brush fills a fresh PaintHandle sized to this layout, and its colour
        // and shader are copied onto the paint; alpha is then left to the brush. Without a brush,
        // a non-NaN alpha is scaled to 0..255, so 0.5 becomes round(127.5) = 128.
        if (brush != null) {
            PaintHandle handle = new PaintHandle();
            brush.applyTo(alpha, DrawScope.pack(getWidth(), getHeight()), handle);
            this.paint.setColor(handle.paint.getColor());
            this.paint.setShader(handle.shader);
        } else if (!Float.isNaN(alpha)) {
            this.paint.setAlpha(Math.round(alpha * 255.0F));
        }
        // A null shadow clears any shadow that an earlier draw left on the shared paint.
        if (shadow != null) {
            this.paint.setShadowLayer(shadow.blurRadius, DrawScope.unpackX(shadow.offset), DrawScope.unpackY(shadow.offset), ColorValue.toArgb(shadow.color));
        } else {
            this.paint.clearShadowLayer();
        }
        // Bit 1 of the value sets underline and bit 2 sets strike-through, so 3 sets both; a null
        // decoration leaves both flags as they were.
        if (decoration != null) {
            this.paint.setUnderlineText((decoration.value & 1) != 0);
            this.paint.setStrikeThruText((decoration.value & 2) != 0);
        }
        if (style != null) {
            style.applyTo(this.paint);
        }
        // The canvas must be an AndroidDrawCanvas; any other DrawCanvas fails the cast.
        paint(((AndroidDrawCanvas) canvas).canvas);
    }
}

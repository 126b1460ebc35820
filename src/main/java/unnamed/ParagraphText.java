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
        return this.layout.getLineBottom(this.layout.getLineCount() - 1);
    }

    public final int getLineCount() {
        return this.layout.getLineCount();
    }

    public final void paint(Canvas canvas) {
        this.layout.draw(canvas);
    }
}

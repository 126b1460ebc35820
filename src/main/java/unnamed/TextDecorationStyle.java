/*
 * Character span that, whenever its text is drawn, sets the paint's underline and strikethrough
 * flags to the stored values, so a false value turns that decoration off.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextDecorationStyle extends CharacterStyle {
    public final boolean underline;
    public final boolean strikethrough;

    public TextDecorationStyle(boolean underline, boolean strikethrough) {
        this.underline = underline;
        this.strikethrough = strikethrough;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setUnderlineText(this.underline);
        tp.setStrikeThruText(this.strikethrough);
    }
}

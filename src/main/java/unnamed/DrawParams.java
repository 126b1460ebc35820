/*
 * Keeps a colour and a mode index, and builds a new PorterDuffColorFilter from them on each call.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * A colour filter that blends color into what is drawn with blendMode, one of the twelve
 * Porter-Duff modes in PorterDuff.Mode order (5, SrcIn, tints what is drawn with color, keeping
 * its alpha).
 */
public final class DrawParams {
    public final long color;
    public final int blendMode;

    public DrawParams(long color, int blendMode) {
        this.color = color;
        this.blendMode = blendMode;
    }

    /** The filter as an android.graphics.ColorFilter, for a Paint. */
    public ColorFilter toColorFilter() {
        // ColorValue turns color into ARGB; blendMode indexes PorterDuff.Mode.values(), so a value
        // outside that range throws ArrayIndexOutOfBoundsException.
        return new PorterDuffColorFilter(ColorValue.toArgb(this.color), PorterDuff.Mode.values()[this.blendMode]);
    }
}

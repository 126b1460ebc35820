/*
 * Width and height helpers that prefer a bitmap drawable's own bitmap size over the drawable's
 * intrinsic size.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** The pixel size of a drawable: its bitmap's for a bitmap drawable, else its intrinsic size (-1 when it has none). */
public final class DrawableSizes {
    public static int width(Drawable drawable) {
        // The bitmap check comes first because a BitmapDrawable's intrinsic size can be scaled for
        // display density while the bitmap's pixel size is not; a null bitmap falls through to the
        // intrinsic value.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap().getWidth();
        }
        return drawable.getIntrinsicWidth();
    }

    public static int height(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap().getHeight();
        }
        return drawable.getIntrinsicHeight();
    }
}

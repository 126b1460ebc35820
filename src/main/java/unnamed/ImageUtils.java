/*
 * Holds the fixed array of bitmap configs, ARGB_8888 and RGBA_F16, that image transforms may use.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageUtils {
    /** The bitmap configs that images can be transformed in. */
    public static final Bitmap.Config[] bitmapConfigs = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
}

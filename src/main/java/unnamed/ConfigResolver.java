/*
 * Reads the bitmap config of an image request from its extras through one shared key.
 */
package unnamed;

import android.graphics.Bitmap;

/** The bitmap config an image request asks for. */
public final class ConfigResolver {
    /** The request extra of the bitmap config; ARGB_8888 unless a request sets another. */
    public static final ExtraKey bitmapConfig = new ExtraKey(Bitmap.Config.ARGB_8888);

    private ConfigResolver() {
    }

    public static Bitmap.Config resolve(ImageRequestOptions options) {
        // The cast requires the value held under bitmapConfig to be a Bitmap.Config.
        return (Bitmap.Config) Traversal.option(options, bitmapConfig);
    }
}

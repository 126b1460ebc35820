/*
 * Holds one extras key made with a null default, so reading it from extras that never set it gives
 * null.
 */
package unnamed;

/**
 * Extras keys of the image loader. key marks, in a loader's default extras, a loader that the
 * singleton slot made by itself on first use because no factory was set before.
 */
public final class ImageLoaderKeys {
    public static final ExtraKey key = new ExtraKey(null);

    private ImageLoaderKeys() {
    }
}

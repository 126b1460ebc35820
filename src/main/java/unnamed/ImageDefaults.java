/*
 * Holds one shared decode-size key, an ExtraKey whose default value is a 4096 by 4096 pixel
 * SizeSpec.
 */
package unnamed;

/** Extras keys of image decoding. */
public final class ImageDefaults {
    /** The largest bitmap a decoder makes, 4096 pixels a side unless a request sets another. */
    public static final ExtraKey MAX_SIZE = new ExtraKey(new SizeSpec(new Pixels(4096), new Pixels(4096)));

    private ImageDefaults() {
    }
}

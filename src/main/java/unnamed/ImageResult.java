/*
 * Pairs a decoded image with a flag that is true when the decoder made it smaller than its source.
 */
package unnamed;

/** What a decoder made of one source: the image and whether it is smaller than the source. */
public final class ImageResult {
    public final ImageRef image;
    public final boolean isSampled;

    public ImageResult(ImageRef image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }
}

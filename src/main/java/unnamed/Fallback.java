/*
 * Compares the bytes at offset 0 of the source with both GIF signatures and builds an
 * ImageDecoderTask only on a match. null tells the caller to try the next factory.
 */
package unnamed;

/**
 * The factory of the animated-image decoder: it takes GIF sources, with a minimum frame delay
 * enforced, and leaves every other source to the next factory.
 */
public final class Fallback implements SessionFactory {
    public static final Pattern2 GIF87A = EmptyMarker2.encodeUtf8("GIF87a");
    public static final Pattern2 GIF89A = EmptyMarker2.encodeUtf8("GIF89a");

    @Override
    public DecodeJob createSession(SourceRequest request, ImageRequestOptions options) {
        BufferedSource source = request.source.getSettings();
        if (!source.rangeEquals(0L, GIF87A) && !source.rangeEquals(0L, GIF89A)) {
            return null;
        }
        return new ImageDecoderTask(request.source, options, true);
    }
}

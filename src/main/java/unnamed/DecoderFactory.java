/*
 * Picks an image decoder for a fetched source, or returns null to decline it. kind selects the
 * strategy: 0 builds a BitmapDecoder gated by a Semaphore, and 1 builds a SourceDecoder for SVG
 * content with the payload as its callback. Each constructor sets the payload to the type its
 * branch casts to, so kind and payload must stay paired.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.util.concurrent.Semaphore;

public final class DecoderFactory implements SessionFactory {
    /**
     * 0 selects the bitmap path; the switch sends any other value to the SVG path.
     */
    public final byte kind;
    public final Object payload;

    public DecoderFactory() {
        this.kind = 1;
        this.payload = SourceDecoder.SCHEDULER;
    }

    public DecoderFactory(Semaphore decoderCallback) {
        this.kind = 0;
        this.payload = decoderCallback;
    }

    @Override
    public DecodeJob createSession(SourceRequest sourceRequest, ImageRequestOptions imageRequestOptions) {
        byte b = kind;
        Object obj = payload;
        DecodeJob bitmapDecoder = null;
        switch (b) {
            case 0: {
                Bitmap.Config configA = ConfigResolver.resolve(imageRequestOptions);
                // Only ARGB_8888 and HARDWARE use this decoder; any other config, or a source that
                // cannot be built, yields null.
                if (configA == Bitmap.Config.ARGB_8888 || configA == Bitmap.Config.HARDWARE) {
                    ImageDecoder.Source sourceX = StateFactoryKt.createSource(sourceRequest.source, imageRequestOptions, false);
                    if (sourceX != null) {
                        bitmapDecoder = new BitmapDecoder(sourceX, sourceRequest.source, imageRequestOptions, (Semaphore) obj);
                    }
                }
                return bitmapDecoder;
            }
            default: {
                String str = sourceRequest.mimeType;
                StorageContainer storageContainer = sourceRequest.source;
                // Without an SVG MIME type, sniff the content for the SVG markers
                if (!CoreUtils.areEqual(str, "image/svg+xml")) {
                    BufferedSource settings = storageContainer.getSettings();
                    if (!settings.rangeEquals(0L, SvgTags.tagStart) || settings.indexOf(SvgTags.svgStart) == -1L) {
                        return bitmapDecoder;
                    }
                }
                return new SourceDecoder(storageContainer, imageRequestOptions, (ActionCallback2) obj);
            }
        }
    }
}

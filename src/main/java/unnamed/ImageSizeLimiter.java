/*
 * Decoding hook that shrinks an image, keeping its aspect ratio, until its longer side is at most
 * maxSize. It then asks for a software-allocated bitmap in sRGB.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;

public final class ImageSizeLimiter implements ImageDecoder.OnHeaderDecodedListener {

    public final int maxSize;

    public ImageSizeLimiter(int i) {
        this.maxSize = i;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.getClass();
        info.getClass();
        source.getClass();
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        int max = Math.max(width, height);
        // The factor is capped at 1, so images already within the limit are never scaled up; for
        // example, 4000x3000 with maxSize 1000 gives 0.25 and a 1000x750 target.
        double min = Math.min(1.0d, (double) this.maxSize / max);
        if (min < 1.0d) {
            int width2 = (int) (width * min);
            int height2 = (int) (height * min);
            // Very thin images can truncate to zero; for example, 10000x5 at factor 0.01 gives
            // height 0, so each side is raised to at least 1.
            if (width2 < 1) {
                width2 = 1;
            }
            if (height2 < 1) {
                height2 = 1;
            }
            decoder.setTargetSize(width2, height2);
        }
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        decoder.setAllocator(1);
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
    }
}

/*
 * Runs once ImageDecoder has read the image header. It first picks the allocator from the resolved
 * config, then shrinks the target size to fit any pixel bounds in the task's options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

/**
 * Sets up the platform decoder of an ImageDecoderTask once the image's size is known: software
 * bitmaps unless the request asks for hardware ones, and a smaller size, keeping the aspect
 * ratio, when the request's size in pixels is smaller than the image; request.sampled then
 * tells so.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ImageDecoderTask task;
    public final DecodeRequest request;
    public final byte kind;

    public HeaderDecodedListener(ImageDecoderTask task, DecodeRequest request, byte kind) {
        this.task = task;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        ImageRequestOptions options = this.task.options;
        if (ConfigResolver.resolve(options) != Bitmap.Config.HARDWARE) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        // Starts at 1 so the image is never scaled up; each bound can only lower it.
        float scale = 1.0F;
        if (options.size.width instanceof Pixels) {
            // Only a Pixels bound constrains the scale; a size of any other kind leaves it
            // unchanged.
            scale = Math.min(scale, ((Pixels) options.size.width).px / (float) width);
        }
        if (options.size.height instanceof Pixels) {
            scale = Math.min(scale, ((Pixels) options.size.height).px / (float) height);
        }
        if (scale < 1.0F) {
            this.request.sampled = true;
            // For example, a 4000x3000 image with a width bound of 1000 gives scale 0.25 and a
            // target of 1000x750. Math.max keeps each side at least 1 pixel when the scale is
            // tiny.
            decoder.setTargetSize(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
        }
    }
}

/*
 * Decodes one image. decode takes a permit, calls ImageDecoder with this object as the header
 * listener, and wraps the bitmap in an ImageResult. onHeaderDecoded runs inside that call,
 * choosing the allocator and the target size, and records in sampled whether the image was shrunk,
 * which decode then reports.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.util.concurrent.Semaphore;

/**
 * Decodes a still image through the platform ImageDecoder while holding a permit of
 * parallelismLock, then closes the source it came from. The bitmap is made in the config the
 * request asks for (hardware or software ARGB_8888) and scaled down, keeping its aspect ratio, to
 * fit the request's size where the request gives one in pixels.
 */
public final class BitmapDecoder implements DecodeJob, ImageDecoder.OnHeaderDecodedListener {
    public final ImageDecoder.Source decoderSource;
    public final StorageContainer source;
    public final ImageRequestOptions options;
    public final Semaphore parallelismLock;
    /**
     * Written by onHeaderDecoded during decodeBitmap and read right after it.
     */
    private boolean sampled;

    public BitmapDecoder(ImageDecoder.Source decoderSource, StorageContainer source, ImageRequestOptions options, Semaphore parallelismLock) {
        this.decoderSource = decoderSource;
        this.source = source;
        this.options = options;
        this.parallelismLock = parallelismLock;
    }

    @Override
    public Object decode(Continuation continuation) {
        try {
            this.parallelismLock.acquire();
            try {
                Bitmap bitmap = ImageDecoder.decodeBitmap(this.decoderSource, this);
                return new ImageResult(new BitmapImage(bitmap), this.sampled);
            } finally {
                // The permit is released and the source closed whether decoding succeeds or
                // throws.
                this.parallelismLock.release();
                this.source.close();
            }
        } catch (Exception e) {
            // Checked exceptions, such as the decoder's IOException, are wrapped in
            // IllegalStateException, while runtime exceptions pass through unchanged.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source decoded) {
        if (ConfigResolver.resolve(this.options) != Bitmap.Config.HARDWARE) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        SizeSpec size = this.options.size;
        float scale = 1.0F;
        if (size.width instanceof Pixels) {
            // scale starts at 1 and only shrinks, so an image is never enlarged, and the smaller
            // of the two ratios wins so the whole image fits inside the box.
            scale = Math.min(scale, ((Pixels) size.width).px / (float) width);
        }
        if (size.height instanceof Pixels) {
            scale = Math.min(scale, ((Pixels) size.height).px / (float) height);
        }
        if (scale < 1.0F) {
            this.sampled = true;
            // For example, a 4000 by 3000 image with a width of 1000 px and no pixel height gives
            // scale 0.25 and a target of 1000 by 750; Math.max keeps each side at least 1.
            decoder.setTargetSize(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
        }
    }
}

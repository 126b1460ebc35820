/*
 * decode is the suspending path and getValue the blocking one. decode hands a kind-4 ScopeBlock
 * over this object to withContext. getValue builds a DecodeRequest, has a TaskRunner produce the
 * Drawable, and wraps it together with the request's sampled flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Decodes an animated image through the platform ImageDecoder, on the I/O dispatcher (TaskRunner
 * kind 4 does the decoding); with enforceFrameDelay, GIF frames shorter than the minimum delay are
 * rewritten to it first.
 */
public final class ImageDecoderTask implements DecodeJob, ValueProvider {
    public final StorageContainer source;
    public final ImageRequestOptions options;
    public final boolean enforceFrameDelay;

    public ImageDecoderTask(StorageContainer source, ImageRequestOptions options, boolean enforceFrameDelay) {
        this.source = source;
        this.options = options;
        this.enforceFrameDelay = enforceFrameDelay;
    }

    @Override
    public Object decode(Continuation continuation) {
        return CertificateCleaner.withContext(BackgroundDispatchers.io, new ScopeBlock(this, null, (byte) 4), (ContinuationBase) continuation);
    }

    /** Decodes on the calling thread. */
    @Override
    public Object getValue() {
        DecodeRequest request = new DecodeRequest();
        // request.sampled is read only after TaskRunner.getValue returns, so it includes any value
        // set on the request during the run.
        Drawable drawable = (Drawable) new TaskRunner(this, request, (byte) 4).getValue();
        return new ImageResult(new DrawableImage(drawable), request.sampled);
    }
}

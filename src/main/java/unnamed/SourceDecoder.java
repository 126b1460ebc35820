/*
 * Decodes a source off the calling thread: decode moves the work to the IO dispatcher and runs a
 * SwitchTask there over this decoder's source, options and callback.
 */
package unnamed;

public final class SourceDecoder implements DecodeJob {
    /**
     * Shared default callback; DecoderFactory's no-argument constructor passes it as the payload
     * for SVG decoding.
     */
    public static final ValueMapper SCHEDULER = new ValueMapper((byte) 18);

    public final ActionCallback2 callback;
    public final ImageRequestOptions options;
    public final StorageContainer source;

    public SourceDecoder(StorageContainer storageContainer, ImageRequestOptions imageRequestOptions, ActionCallback2 actionCallback2) {
        this.source = storageContainer;
        this.options = imageRequestOptions;
        this.callback = actionCallback2;
    }

    @Override
    public Object decode(Continuation continuation) {
        SwitchTask switchTask = new SwitchTask(this, (byte) 20);
        ContinuationBase continuationBase = (ContinuationBase) continuation;
        ScopeBlock scopeBlock = new ScopeBlock(switchTask, null, (byte) 4);
        return CertificateCleaner.withContext(BackgroundDispatchers.io, scopeBlock, continuationBase);
    }
}

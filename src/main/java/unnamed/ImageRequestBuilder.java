/*
 * Collects the parts of a request in public mutable fields, then turns them into a
 * ProcessorSession on build and fills in a missing resolver and precision.
 */
package unnamed;

import android.content.Context;

/** Collects the parts of an image request; unset size and precision get defaults on build. */
public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public SizeResolver sizeResolver;
    public PrecisionMode precision;
    /** The runner of the request; null leaves it to ImageRequestOption.DEFAULT. */
    public ImageRequestOption option;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * Without a size resolver the image loads at its original size; without a precision the size
     * is exact only when it was fixed by a resolver the builder was given.
     */
    public ProcessorSession build() {
        SizeResolver resolver = sizeResolver != null ? sizeResolver : new FixedSizeResolver(SizeSpec.ORIGINAL);
        // The precision checks the resolver the caller set, not the default one: with none set,
        // the original-size default still gives INEXACT, and only a FixedSizeResolver the caller
        // gave yields EXACT.
        PrecisionMode mode = precision != null ? precision : (sizeResolver instanceof FixedSizeResolver ? PrecisionMode.EXACT : PrecisionMode.INEXACT);
        ProcessorSession request = new ProcessorSession(context, data, resolver, mode, new DefinedRequestOptions(sizeResolver, precision));
        request.option = option;
        return request;
    }
}

/*
 * Holds an image request's resolved values next to the subset the builder set explicitly, and
 * newBuilder turns the request back into a builder. Equality and hashing cover context, data, size
 * resolver, precision and defined, but not option, so two requests that differ only in their
 * runner compare equal and hash alike.
 */
package unnamed;

import android.content.Context;

/**
 * An image request: what to load (data) and how, built by an ImageRequestBuilder. defined keeps
 * the options the builder set itself, so a copy can tell them from the filled-in defaults.
 */
public final class ProcessorSession {
    public final Context context;
    public final Object data;
    public final SizeResolver sizeResolver;
    public final PrecisionMode precision;
    public final DefinedRequestOptions defined;
    /** The runner the builder was given, or null for ImageRequestOption.DEFAULT. */
    public ImageRequestOption option;

    public ProcessorSession(Context context, Object data, SizeResolver sizeResolver, PrecisionMode precision, DefinedRequestOptions defined) {
        this.context = context;
        this.data = data;
        this.sizeResolver = sizeResolver;
        this.precision = precision;
        this.defined = defined;
    }

    /** A builder that starts from request's context, data and explicitly set options. */
    public static ImageRequestBuilder newBuilder(ProcessorSession request) {
        // The builder takes sizeResolver and precision from defined rather than from the resolved
        // fields. Defaults filled in at build time are therefore filled in again, not frozen into
        // the copy, and option is carried over as it is.
        ImageRequestBuilder builder = new ImageRequestBuilder(request.context);
        builder.data = request.data;
        builder.sizeResolver = request.defined.sizeResolver;
        builder.precision = request.defined.precision;
        builder.option = request.option;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProcessorSession)) return false;
        ProcessorSession that = (ProcessorSession) other;
        // data may be null, hence Objects.equals. The other four fields are dereferenced directly,
        // so they must not be null.
        return context.equals(that.context) && java.util.Objects.equals(data, that.data)
                && sizeResolver.equals(that.sizeResolver) && precision == that.precision
                && defined.equals(that.defined);
    }

    @Override
    public int hashCode() {
        int result = context.hashCode();
        result = result * 31 + java.util.Objects.hashCode(data);
        result = result * 31 + sizeResolver.hashCode();
        result = result * 31 + precision.hashCode();
        return result * 31 + defined.hashCode();
    }
}

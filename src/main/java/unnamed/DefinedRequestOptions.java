/*
 * A value object over two nullable options with field-by-field equality.
 */
package unnamed;

/** The options a request's builder set explicitly; a null field was left to the defaults. */
public final class DefinedRequestOptions {
    public final SizeResolver sizeResolver;
    public final PrecisionMode precision;

    public DefinedRequestOptions(SizeResolver sizeResolver, PrecisionMode precision) {
        this.sizeResolver = sizeResolver;
        this.precision = precision;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DefinedRequestOptions)) return false;
        DefinedRequestOptions that = (DefinedRequestOptions) other;
        // sizeResolver is compared with equals and precision by identity; two nulls match.
        return java.util.Objects.equals(sizeResolver, that.sizeResolver) && precision == that.precision;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31·h(sizeResolver) + h(precision); a null field hashes as 0.
        return java.util.Objects.hashCode(sizeResolver) * 31 + java.util.Objects.hashCode(precision);
    }
}

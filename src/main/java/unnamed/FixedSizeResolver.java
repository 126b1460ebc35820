/*
 * Answers its fixed size at once, and compares equal to any resolver holding an equal size.
 */
package unnamed;

/** A SizeResolver that always answers the one size it was given, without suspending. */
public final class FixedSizeResolver implements SizeResolver {
    public final SizeSpec size;

    public FixedSizeResolver(SizeSpec size) {
        this.size = size;
    }

    @Override
    public Object size(Continuation continuation) {
        // The value is returned directly and the continuation is never used.
        return size;
    }

    @Override
    public boolean equals(Object other) {
        // size must not be null, since equals and hashCode call methods on it.
        return other instanceof FixedSizeResolver && ((FixedSizeResolver) other).size.equals(size);
    }

    @Override
    public int hashCode() {
        return size.hashCode();
    }
}

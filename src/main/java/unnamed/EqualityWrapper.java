/*
 * Wraps one aj0 value with value equality. Two objects are equal when both are a WrapperMarker and
 * a ValueSource and their wrapped values are equal, and the hash is the wrapped value's hash, so
 * equal wrappers hash alike.
 */
package unnamed;

public final class EqualityWrapper implements WrapperMarker, ValueSource {
    public final aj0 wrapped;

    public EqualityWrapper(final aj0 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final aj0 getWrapped() {
        return this.wrapped;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof WrapperMarker && o instanceof ValueSource && this.wrapped.equals(((ValueSource)o).getWrapped());
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}

/*
 * Each call to supply builds a new Fallback, which has no instance state.
 */
package unnamed;

/**
 * The decoder listed after the SVG one in place of a service lookup: it supplies the factory of
 * the animated-image decoder.
 */
public final class FallbackSupplier implements ValueSupplier {
    @Override
    public Object supply() {
        return new Fallback();
    }
}

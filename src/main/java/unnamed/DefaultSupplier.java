/*
 * Returns a new DecoderFactory on each supply call; nothing is cached.
 */
package unnamed;

/**
 * The decoder listed first in place of a service lookup: it supplies the SVG decoder factory.
 */
public final class DefaultSupplier implements ValueSupplier {
    @Override
    public Object supply() {
        return new DecoderFactory();
    }
}

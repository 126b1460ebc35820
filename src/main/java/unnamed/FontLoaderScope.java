/*
 * Pairs a platform typeface resolver with a slot for what it resolved.
 */
package unnamed;

/**
 * Resolves the typefaces of spans through platformLoader, keeping what it resolved in cache.
 */
public final class FontLoaderScope {
    public final TypefaceResolver platformLoader;
    /**
     * Null after construction; the constructor does not set it.
     */
    public TypefaceCacheEntry cache;

    public FontLoaderScope(TypefaceResolver platformLoader) {
        this.platformLoader = platformLoader;
    }
}

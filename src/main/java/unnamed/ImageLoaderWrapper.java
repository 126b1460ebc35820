/*
 * Wraps the CacheSettings a loader was built from and reads the memory cache straight from the
 * owner field of those settings.
 */
package unnamed;

/** An image loader, by the settings it was built with. */
public final class ImageLoaderWrapper {
    public final CacheSettings loader;

    public ImageLoaderWrapper(CacheSettings loader) {
        this.loader = loader;
    }

    /** The loader's memory cache, null when it keeps none. */
    public CacheState getCacheState() {
        return this.loader.owner;
    }
}

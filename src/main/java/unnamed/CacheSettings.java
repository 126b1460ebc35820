/*
 * Groups what an image loader is built from: request defaults, an optional memory cache,
 * processing parts and a disk cache opened on first use. The one-argument constructor fills in
 * none of the optional parts, while the four-argument form takes each as given.
 */
package unnamed;

/** The settings an image loader is built with, among them the defaults of its requests. */
public final class CacheSettings {
    public final RequestDefaults defaults;
    /** The loader's memory cache; null when it keeps none. */
    public final CacheState owner;
    /** The parts the loader runs requests through. */
    public final ProcessorState processor;
    /** The loader's disk cache (a PictureCacheEntry, or null when it keeps none), opened on first use. */
    public final DeferredLogger pictureCache;

    /** A loader with neither memory nor disk cache and no parts of its own. */
    public CacheSettings(RequestDefaults defaults) {
        // pictureCache is a DeferredLogger even here, never null; the Wrapper it gets is built
        // with null.
        this(defaults, null, null, new DeferredLogger(new Wrapper(null, (byte) 0)));
    }

    public CacheSettings(RequestDefaults defaults, CacheState owner, ProcessorState processor, DeferredLogger pictureCache) {
        this.defaults = defaults;
        this.owner = owner;
        this.processor = processor;
        this.pictureCache = pictureCache;
    }
}

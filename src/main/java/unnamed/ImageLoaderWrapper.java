package unnamed;

/** An image loader, by the settings it was built with. */
public final class ImageLoaderWrapper {
    public final CacheSettings loader;

    public ImageLoaderWrapper(CacheSettings loader) {
        this.loader = loader;
    }
}

package unnamed;

/** The settings an image loader is built with, among them the defaults of its requests. */
public final class CacheSettings {
    public final RequestDefaults defaults;

    public CacheSettings(RequestDefaults defaults) {
        this.defaults = defaults;
    }
}

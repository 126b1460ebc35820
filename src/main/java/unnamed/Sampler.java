/*
 * Picks the fetcher behaviour by kind; only kind 10 is handled here, and every other kind returns
 * null.
 */
package unnamed;

/**
 * The fetcher factories of an image loader, by kind. Kind 10 takes PictureRequests: their data is
 * the picture's cache file, downloaded from the voice server first when it is missing.
 */
public final class Sampler {
    public final byte kind;

    public Sampler(byte kind) {
        this.kind = kind;
    }

    /** The data fetched for data, or null when this factory does not take data. */
    public Object fetch(Object data, ImageRequestOptions options) {
        if (this.kind == 10 && data instanceof PictureRequest) {
            // options are not used; the cached-file lookup alone decides the result.
            return PictureCache.getCachedFile((PictureRequest) data);
        }
        return null;
    }
}

/*
 * The cache key is whatever PictureRequest.getKey returns. Options never change the key, so
 * requests for the same picture share one entry.
 */
package unnamed;

/** The memory cache keyer of PictureRequests: a picture is cached under its own key. */
public final class Encoder implements CacheKeyer {
    @Override
    public String buildKey(Object thing, ImageRequestOptions options) {
        return ((PictureRequest) thing).getKey();
    }
}

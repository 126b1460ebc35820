/*
 * One method that maps request data and options to a cache key.
 */
package unnamed;

/** Gives the memory cache key of a request's data, or null when the data gets none. */
public interface CacheKeyer {
    String buildKey(Object thing, ImageRequestOptions options);
}

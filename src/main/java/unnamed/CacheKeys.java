/*
 * Holds the extra-key constants used when building image cache keys.
 */
package unnamed;

public final class CacheKeys {
    /** Whether a local file's cache key carries its size, so a changed file gets a new key. */
    public static final ExtraKey diskEnabled = new ExtraKey(Boolean.TRUE);
}

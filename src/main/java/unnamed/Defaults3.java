/*
 * Holds one shared CacheKeyFactory, built with kind 0.
 */
package unnamed;

public final class Defaults3 {
    public static final CacheKeyFactory DEFAULT = new CacheKeyFactory((byte)0);
}

/*
 * Keeps an image memory cache's two stores together with the single lock that guards changes to
 * both.
 */
package unnamed;

/**
 * An image loader's memory cache: the images it holds strongly, by size (strongCache), and an
 * index of images it only refers to weakly (weakIndex). Both change under lock.
 */
public final class CacheState {
    public final Object lock = new Object();
    public final StrongCache strongCache = new StrongCache();
    public final LruIndex weakIndex = new LruIndex();
}

/*
 * A thin holder that gives the cache one final reference to its EntryPool.
 */
package unnamed;

/** An image loader's disk cache: its entries by key, each with its files (store). */
public final class PictureCacheEntry {
    public final EntryPool store;

    public PictureCacheEntry(EntryPool store) {
        this.store = store;
    }
}

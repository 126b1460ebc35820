/*
 * Lazy-layout item source; item composes the entry at index under the given key.
 */
package unnamed;

/**
 * Gives the items of a lazy layout: item shows the item at index, whose key is key.
 */
public interface ContentKey {
    void item(int index, Object key, Composer composer, int changed);
}

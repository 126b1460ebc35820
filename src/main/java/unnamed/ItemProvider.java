/*
 * Maps a row index to a key by fetching the element of items at that index and passing it to key.
 */
package unnamed;

import java.util.List;

/**
 * The key function of a lazy list made from a list: a row index gives the key of the element at
 * that index, as key computes it.
 */
public final class ItemProvider implements ActionCallback2 {
    public final ActionCallback2 key;
    public final List items;
    public final byte kind;

    public ItemProvider(ActionCallback2 key, List items, byte kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        // An index outside items throws from List.get instead of giving a key, so the row count
        // must match items.size().
        return this.key.invoke(this.items.get(((Number) index).intValue()));
    }
}

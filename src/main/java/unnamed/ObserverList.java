/*
 * A list that starts with room for 4 items and doubles when full, 4 then 8 then 16. register and
 * remove compare by identity (==), not equals, so two equal but distinct objects both count.
 */
package unnamed;

/**
 * A growable array whose first size items are in use.
 */
public final class ObserverList {
    public Object[] items = new Object[4];
    public int size;

    public void add(Object item) {
        if (size == items.length) {
            // Growing only when size reaches the length means every add has a free slot at
            // items[size].
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
    }

    /** Adds item unless it is in the list already. */
    public void register(Object item) {
        for (int i = 0; i < size; i++) {
            if (items[i] == item) {
                return;
            }
        }
        add(item);
    }

    public boolean remove(Object item) {
        for (int i = 0; i < size; i++) {
            if (items[i] == item) {
                System.arraycopy(items, i + 1, items, i, size - i - 1);
                // The freed last slot is nulled, so the array keeps no reference to a removed
                // item.
                items[--size] = null;
                return true;
            }
        }
        return false;
    }
}

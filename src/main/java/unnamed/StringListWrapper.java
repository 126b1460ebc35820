/*
 * Wraps a list of strings as a StringCollection value whose equality, hash and text all come from
 * the list.
 */
package unnamed;

import java.util.List;

/** A StringCollection backed by a list of strings, kept in order. */
public final class StringListWrapper implements StringCollection {
    public final List items;

    public StringListWrapper(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal when their lists hold equal items in the same order.
        return other instanceof StringListWrapper && items.equals(((StringListWrapper) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "StringListWrapper(items=" + items + ")";
    }
}

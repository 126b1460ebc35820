/*
 * Bundles what a lazy list layout needs and resolves keys to row indices.
 */
package unnamed;

/**
 * The rows of a lazy list for the layout that shows them: the list's state, the rows its content
 * added, the scope the rows run in and the key-to-index map near the scroll position.
 */
public final class ItemContentProvider {
    public final cz0 state;
    public final LazyListScope content;
    public final ColumnScopeInstance scope;
    public final RangedItems keyIndices;

    public ItemContentProvider(cz0 state, LazyListScope content, ColumnScopeInstance scope, RangedItems keyIndices) {
        this.state = state;
        this.content = content;
        this.scope = scope;
        this.keyIndices = keyIndices;
    }

    /** The index of the row with key: from the map near the scroll position, else by a search. */
    public int indexOf(Object key) {
        // A negative result means the nearby map lacks key; only a LazyListItems content then gets
        // a linear search of its whole key list, and -1 still comes back when that fails or
        // content is of another type.
        int index = keyIndices.indexOf(key);
        if (index < 0 && content instanceof LazyListItems) {
            index = ((LazyListItems) content).keys.indexOf(key);
        }
        return index;
    }
}

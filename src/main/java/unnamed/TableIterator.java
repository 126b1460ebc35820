/*
 * An iterator over a SlotTable, up to a given limit, that records the table's version when it is
 * built. Removal is always rejected with UnsupportedOperationException because the collection is
 * read-only.
 */
package unnamed;

import java.util.Iterator;

public final class TableIterator implements Iterator, KotlinIterMarker {
    public final SlotTable table;
    /**
     * Copied from the table's version once, in the constructor.
     */
    public final int expectedModCount;
    public int index;
    public final int limit;
    public final FileUtil source;

    public TableIterator(SlotTable lookupTable, int i, SourceSpec sourceSpec, FileUtil fileUtil) {
        this.table = lookupTable;
        this.limit = i;
        this.source = fileUtil;
        this.expectedModCount = lookupTable.version;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

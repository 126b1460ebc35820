/*
 * Releases one reference on a pooled entry when closed, and removes the entry from its pool once
 * the count reaches zero on an entry already marked for removal.
 */
package unnamed;

public final class CountedHandle implements AutoCloseable {
    public final EntryPool pool;
    public final PoolEntry entry;

    public boolean released;

    public CountedHandle(EntryPool pool, PoolEntry entry) {
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The released flag means a repeated close does not decrement the count again.
        if (!this.released) {
            this.released = true;
            EntryPool entryPool = this.pool;
            synchronized (entryPool.lock) {
                PoolEntry poolEntry = this.entry;
                int i = poolEntry.refCount - 1;
                poolEntry.refCount = i;
                // An entry that is not marked stays in the pool even at a count of zero.
                if (i == 0 && poolEntry.markedForRemoval) {
                    entryPool.remove(poolEntry);
                }
            }
        }
    }
}

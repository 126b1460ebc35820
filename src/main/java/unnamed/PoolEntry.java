package unnamed;

import java.util.ArrayList;

/**
 * One keyed entry of an EntryPool: its files, how many open handles read it, and whether it was
 * removed while handles were still open (it then goes once the last handle closes).
 */
public final class PoolEntry {
    public final String key;
    public final ArrayList files;
    public int refCount;
    public boolean markedForRemoval;

    public PoolEntry(String key, ArrayList files) {
        this.key = key;
        this.files = files;
    }

    @Override
    public final String toString() {
        return "PoolEntry(key=" + this.key + ", files=" + this.files + ", refCount=" + this.refCount
                + ", markedForRemoval=" + this.markedForRemoval + ")";
    }
}

package unnamed;

import java.util.LinkedHashMap;

/**
 * Keyed entries whose files live in a file system; every change happens under lock. An entry
 * still read through open handles is only marked for removal, and its files go when the last
 * handle closes.
 */
public final class EntryPool {
    public final Object lock = new Object();
    public final FileSystem fileSystem;
    /** In access order, least recently used first. */
    public final LinkedHashMap entries = new LinkedHashMap(0, 0.75f, true);

    public EntryPool(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /**
     * Removes entry: true when its files were deleted now, false when open handles keep it and it
     * was marked for removal instead.
     */
    public final boolean remove(PoolEntry entry) {
        synchronized (this.lock) {
            if (entry.refCount > 0) {
                entry.markedForRemoval = true;
                return false;
            }
            for (Object file : entry.files) {
                FilePath path = (FilePath) file;
                if (this.fileSystem.exists(path)) {
                    this.fileSystem.delete(path);
                }
            }
            if (this.entries.get(entry.key) == entry) {
                this.entries.remove(entry.key);
            }
            return true;
        }
    }
}

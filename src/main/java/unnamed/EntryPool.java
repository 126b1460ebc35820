/*
 * Keeps keyed entries with a reference count and at most one editor each, and every change happens
 * under lock. i hands out counted read handles, completeEdit either commits or discards the files
 * an editor wrote, and remove deletes an entry's files or postpones that while handles are open.
 * refCount and markedForRemoval only stay consistent if every handle's close and every edit's end
 * come back through this pool under the same lock.
 */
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
     * A handle that reads the entry of key, counted until it is closed; null when there is no
     * such entry or it is marked for removal.
     */
    public final CountedHandle i(String key) {
        synchronized (this.lock) {
            PoolEntry entry = (PoolEntry) this.entries.get(key);
            if (entry == null || entry.markedForRemoval) {
                return null;
            }
            // The handle's close must release this count. While the count is above zero, remove
            // only marks the entry.
            entry.refCount++;
            return new CountedHandle(this, entry);
        }
    }

    /**
     * Ends the edit of the entry that editor writes. On success each file the editor wrote
     * replaces the entry's file of the same index and the entry is kept; otherwise the written
     * files are deleted. An entry marked for removal meanwhile is removed.
     */
    public final void completeEdit(Object editor, boolean success) {
        synchronized (this.lock) {
            PoolEntry entry = null;
            // The map is keyed by key, not by editor, so this scans every entry and takes the
            // first one whose currentEditor is this editor.
            for (Object value : this.entries.values()) {
                if (((PoolEntry) value).currentEditor == editor) {
                    entry = (PoolEntry) value;
                    break;
                }
            }
            if (entry == null) {
                throw new IllegalStateException("no entry is edited by this editor");
            }
            // dirtyFiles and files are matched by index: dirty file i replaces files.get(i). A
            // dirty file that was never written is skipped, whether the edit succeeded or not.
            for (int i = 0; i < entry.dirtyFiles.size(); i++) {
                FilePath dirty = (FilePath) entry.dirtyFiles.get(i);
                if (!this.fileSystem.exists(dirty)) {
                    continue;
                }
                if (success) {
                    this.fileSystem.atomicMove(dirty, (FilePath) entry.files.get(i));
                } else {
                    this.fileSystem.delete(dirty);
                }
            }
            // The editor slot is cleared before any removal, so a kept entry can be edited again.
            entry.currentEditor = null;
            if (entry.markedForRemoval) {
                remove(entry);
            } else if (!success && entry.refCount == 0) {
                boolean anyFile = false;
                for (Object file : entry.files) {
                    anyFile |= this.fileSystem.exists((FilePath) file);
                }
                if (!anyFile) {
                    this.entries.remove(entry.key);
                }
            }
        }
    }

    /**
     * Removes entry: true when its files were deleted now, false when open handles keep it and it
     * was marked for removal instead.
     */
    public final boolean remove(PoolEntry entry) {
        synchronized (this.lock) {
            // While readers are open nothing is deleted. The flag makes i refuse new handles, and
            // completeEdit removes a flagged entry when its edit ends.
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
            // The identity check leaves alone a different entry that was stored under the same key
            // in the meantime.
            if (this.entries.get(entry.key) == entry) {
                this.entries.remove(entry.key);
            }
            return true;
        }
    }
}

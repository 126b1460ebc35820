/*
 * Holds the bookkeeping for one pool key: the committed files, a parallel list of temporary files
 * for edits, and the open-handle count and removal flag that decide when the entry may go.
 */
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
    /** The editor writing this entry, null while none is. */
    public Object currentEditor;
    /**
     * The files an editor writes: each is the file of the same index in files with ".tmp"
     * appended, and replaces it when the edit commits.
     */
    public final ArrayList dirtyFiles = new ArrayList();

    public PoolEntry(String key, ArrayList files) {
        this.key = key;
        this.files = files;
        for (Object file : files) {
            // The temporary files are built once, index for index with files; for example, "a.db"
            // gives "a.db.tmp". Every element of files must be a FilePath, or the cast throws.
            this.dirtyFiles.add(new FilePath(((FilePath) file).path + ".tmp"));
        }
    }

    @Override
    public final String toString() {
        return "PoolEntry(key=" + this.key + ", files=" + this.files + ", refCount=" + this.refCount
                + ", markedForRemoval=" + this.markedForRemoval + ")";
    }
}

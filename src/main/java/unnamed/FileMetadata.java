/*
 * Holds what is known of one path as immutable fields; the Long fields stay null where a value is
 * unknown.
 */
package unnamed;

import java.util.Map;

/** What a file system knows of one path; each value is null where it does not know it. */
public final class FileMetadata {
    /**
     * isDirectory and isSymlink are primitives, so unlike the Long fields they are always known.
     */
    public final boolean isDirectory;
    public final boolean isSymlink;
    public final FilePath symlinkTarget;
    public final Long size;
    public final Long createdAtMillis;
    public final Long lastModifiedAtMillis;
    public final Long lastAccessedAtMillis;
    public final Map extras;

    /**
     * Stores each argument as given; extras is kept by reference, not copied, so later changes to
     * that map show through this object.
     */
    public FileMetadata(boolean isDirectory, boolean isSymlink, FilePath symlinkTarget, Long size, Long createdAtMillis, Long lastModifiedAtMillis, Long lastAccessedAtMillis, Map extras) {
        this.isDirectory = isDirectory;
        this.isSymlink = isSymlink;
        this.symlinkTarget = symlinkTarget;
        this.size = size;
        this.createdAtMillis = createdAtMillis;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.lastAccessedAtMillis = lastAccessedAtMillis;
        this.extras = extras;
    }
}

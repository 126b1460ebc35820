/*
 * Groups the image loader's disk cache size limit, file system and directory into one immutable
 * value.
 */
package unnamed;

/**
 * Where the image loader keeps its disk cache and how big it may grow: maxSize bytes in
 * directory of fileSystem.
 */
public final class DiskCacheSpec {
    public final long maxSize;
    public final FileSystem fileSystem;
    public final FilePath directory;

    public DiskCacheSpec(long maxSize, FileSystem fileSystem, FilePath directory) {
        this.maxSize = maxSize;
        this.fileSystem = fileSystem;
        this.directory = directory;
    }
}

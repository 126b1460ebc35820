/*
 * Closeable container that exposes settings, file system, data store and cache directory handles.
 */
package unnamed;

public interface StorageContainer extends AutoCloseable {
    BufferedSource getSettings();

    FileSystem getFileSystem();

    FilePath getDataStore();

    StateFactoryKt getCacheDir();
}

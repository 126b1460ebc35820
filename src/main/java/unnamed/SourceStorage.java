/*
 * Wraps an already-open BufferedSource as a storage container whose only content is that stream.
 * getSettings hands the stream out until close marks the storage closed and closes the stream;
 * after that, getSettings throws instead. Both methods lock on the instance, so no reader can get
 * the stream while close is running.
 */
package unnamed;

/**
 * An image held as a stream of bytes rather than a file: settings gives the stream, which close
 * closes; there is no file (getDataStore is null) and no cache directory.
 */
public final class SourceStorage implements StorageContainer {
    public final BufferedSource source;
    public final FileSystem fileSystem;
    /**
     * Set only by close and never cleared; it is read under the same lock that close holds.
     */
    public boolean closed;

    public SourceStorage(BufferedSource source, FileSystem fileSystem) {
        this.source = source;
        this.fileSystem = fileSystem;
    }

    @Override
    public final synchronized BufferedSource getSettings() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        return this.source;
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final FilePath getDataStore() {
        return null;
    }

    @Override
    public final StateFactoryKt getCacheDir() {
        return null;
    }

    @Override
    public final synchronized void close() throws Exception {
        this.closed = true;
        this.source.close();
    }
}

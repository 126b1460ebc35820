package unnamed;

/**
 * Groups the storage handles, which are closed together through AutoCloseable.
 */
public interface StorageContainer extends AutoCloseable {
    el getSettings();

    fe0 getFileSystem();

    gi1 getDataStore();

    StateFactoryKt getCacheDir();
}

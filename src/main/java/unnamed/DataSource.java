/*
 * Tags an image load with the place its data came from.
 */
package unnamed;

/** Where a loaded image came from, fastest first. */
public enum DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}

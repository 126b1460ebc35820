/*
 * Lists the four read and write permissions a cache request may have.
 */
package unnamed;

/** Whether a cache may be read and written for a request. */
public enum CachingMode {
    ENABLED,
    READ_ONLY,
    WRITE_ONLY,
    DISABLED
}

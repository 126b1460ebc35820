/*
 * Two ways of sizing an image against its requested bounds.
 */
package unnamed;

/** How an image meets its requested size: FILL covers both sides, FIT fits inside both. */
public enum ScaleMode {
    FILL,
    FIT
}

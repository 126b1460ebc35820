/*
 * Plain two-constant enum carrying no data or behaviour of its own.
 */
package unnamed;

/** Whether a decoded image must have exactly the requested size or may be larger. */
public enum PrecisionMode {
    EXACT,
    INEXACT
}

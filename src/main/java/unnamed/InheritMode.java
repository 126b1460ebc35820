/*
 * Enum with a single constant, Inherit, for how a window takes its secure flag.
 */
package unnamed;

/**
 * How a window takes its secure flag; Inherit follows the parent window.
 */
public enum InheritMode {
    Inherit
}

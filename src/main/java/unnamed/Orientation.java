/*
 * Two axis choices, and components branch on which one they hold.
 */
package unnamed;

/**
 * The axis along which a component lays out or scrolls.
 */
public enum Orientation {
    Vertical,
    Horizontal
}

/*
 * Three constants: Vertical, Horizontal, and Both; the enum carries no other state.
 */
package unnamed;

public enum ScrollDirection {
    Vertical,
    Horizontal,
    Both;

    ScrollDirection() {
    }
}

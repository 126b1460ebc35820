/*
 * Constants are declared in the order the passes run: Initial, Main, Final.
 */
package unnamed;

/**
 * The passes a pointer event makes through the nodes it hits: Initial from the root down to the
 * deepest node, Main back up, and Final down again.
 */
public enum Buffer2 {
    Initial,
    Main,
    Final
}

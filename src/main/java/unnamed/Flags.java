/*
 * Holds a mutable static switch that starts true and is read by other code.
 */
package unnamed;

/**
 * Feature switches of the UI layer. enabled: a drop target whose current child no longer holds
 * the pointer searches its descendants for one that does.
 */
public final class Flags {
    public static boolean enabled = true;

    private Flags() {
    }
}

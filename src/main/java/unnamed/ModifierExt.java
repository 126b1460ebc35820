/*
 * Adds no members; calls resolve to the inherited SizeModifiers helpers.
 */
package unnamed;

/**
 * Another name of the SizeModifiers holder.
 */
public class ModifierExt extends SizeModifiers {
    protected ModifierExt() {
    }
}

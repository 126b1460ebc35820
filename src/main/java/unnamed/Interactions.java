/*
 * Adds nothing to EffectsUtil; its inherited static members are reachable through this name.
 */
package unnamed;

/**
 * Another name of the EffectsUtil holder.
 */
public class Interactions extends EffectsUtil {
    protected Interactions() {
    }
}

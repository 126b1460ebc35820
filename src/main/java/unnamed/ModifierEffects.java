/*
 * Adds no members; calls resolve to the inherited EffectsUtil helpers.
 */
package unnamed;

/**
 * Another name of the EffectsUtil holder.
 */
public class ModifierEffects extends EffectsUtil {
    protected ModifierEffects() {
    }
}

/*
 * Exposes the EffectsUtil static helpers under a second class name, with nothing added.
 */
package unnamed;

/**
 * Another name of the EffectsUtil helpers.
 */
public class MutableStateFlowKt extends EffectsUtil {
    protected MutableStateFlowKt() {
    }
}

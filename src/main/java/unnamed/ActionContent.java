/*
 * Both functions read the animation's current value during composition, so a change of it
 * recomposes them. Each wraps content in a clickable box with the value applied to the modifier.
 * Each stores a DispatchAction of its own kind, 0 or 1, as the restart scope's update, so a
 * recomposition calls the same function with the same arguments.
 */
package unnamed;

/**
 * The two ways an action shows its content while an infinite animation item runs: primary draws
 * it faded to the item's current value, secondary scales it by that value. A tap on either runs
 * onClick.
 */
public class ActionContent {
    protected ActionContent() {
    }

    public static void primaryContent(ItemState animation, ComposableLambda content, ValueProvider onClick, Composer composer, int changed) {
        // Each function has its own group key, so the composer keeps their slots apart.
        composer.startRestartGroup(-1306538517);
        float value = ((Number) animation.state.getValue()).floatValue();
        // Mask 1 | 2 | 8 | 256 keeps the scale, translation and rotation at their defaults.
        ComposeModifier faded = mj.r(EffectsUtil.clickable(ModifierRoot.INSTANCE, true, null, onClick, 6), 1.0F, 1.0F, value, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1 | 2 | 8 | 256);
        BoxUtil.box(faded, content, composer, 0);
        RecomposeScope scope = composer.endRestartGroup();
        // endRestartGroup gives null when nothing read in the group can change, and then no
        // restart is stored.
        if (scope != null) {
            scope.updateScope = new DispatchAction(animation, content, onClick, changed, (byte) 0);
        }
    }

    public static void secondaryContent(ItemState animation, ComposableLambda content, ValueProvider onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1306538516);
        float value = ((Number) animation.state.getValue()).floatValue();
        ComposeModifier scaled = EffectsUtil.scaleModifier(EffectsUtil.clickable(ModifierRoot.INSTANCE, true, null, onClick, 6), value);
        BoxUtil.box(scaled, content, composer, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DispatchAction(animation, content, onClick, changed, (byte) 1);
        }
    }
}

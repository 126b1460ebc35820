/*
 * ControlButton emits one layout node by hand. It first works out which arguments changed; if any
 * did, it builds a clickable, circle-clipped 40 dp box that centres its content, creates or reuses
 * the node, sets its policy, locals, modifier and key hash, and draws the icon inside. The restart
 * scope then stores a ControlLambda with the same arguments, so the composer can rerun just this
 * button.
 */
package unnamed;

/**
 * Composables of the stream screen.
 */
public final class ShareScreenKt {
    private ShareScreenKt() {
    }

    /**
     * A round 40 dp button over the video showing icon in color, described by label; a tap runs
     * onClick.
     */
    public static void ControlButton(IconSpec icon, String label, long color, ValueProvider onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1747196553);
        int dirty = changed;
        // Each argument owns a 3-bit slot of changed. When the caller gave no verdict (slot 0),
        // the composer is asked, and the slot becomes 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(icon) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Masking with 0x493 keeps bit 0 and the low bit of each slot. The result equals 0x492
        // only when all four arguments are reported the same, so dirty 0x492 skips, while 0x494
        // (icon changed) runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 0x492)) {
            // The modifier chain is size first, then clip, then clickable, each wrapping the one
            // before.
            ComposeModifier modifier = EffectsUtil.clickable(FloatMath.clip(SizeModifiers.size(ModifierRoot.INSTANCE, 40.0F), Shapes.circle), true, null, onClick, 0);
            ComposerState policy = Boxes.boxPolicy(AppUtil.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, modifier);
            composer.startReusableNode();
            // On first composition a node is created; on recomposition the existing node is
            // reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
            IconButtons.icon(icon, label, null, color, composer, 0, 4);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart; otherwise the stored lambda calls
        // ControlButton again with the original changed flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ControlLambda(icon, label, color, onClick, changed);
        }
    }
}

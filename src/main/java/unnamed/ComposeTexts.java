/*
 * Draws a label and its value as one column layout node, driving the composer directly: a replace
 * group wraps a node group whose node is created on first composition and reused after, then gets
 * its measure policy, locals, key hash and 8 dp bottom padding before the two text calls fill it.
 */
package unnamed;

/**
 * Text composables of the link preview.
 */
public final class ComposeTexts {
    private ComposeTexts() {
    }

    /** A muted label with its value under it in the primary text colour, 8 dp above the next. */
    public static void LabeledText(String label, String value, Composer composer, int changed) {
        composer.startReplaceGroup(-1301938154);
        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, AppUtil.start, composer, 0);
        // Read before startReusableNode changes the hash, so the node records the hash of the
        // enclosing group.
        int hash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap localMap = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, UiTokens.paddingEdges(ModifierRoot.INSTANCE, 0.0F, 0.0F, 0.0F, 8.0F, 0));
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(AppUtil.measurePolicySetter, composer, columnPolicy);
        NodeUpdater.set(AppUtil.localMapSetter, composer, localMap);
        Integer hashValue = hash;
        NodeUpdater.set(AppUtil.compositeHashSetter, composer, hashValue);
        composer.apply(Unit.INSTANCE, LayoutNodeSetter.requireActive);
        NodeUpdater.set(AppUtil.modifierSetter, composer, materialized);
        // changed holds label's flags in bits 1–3 and value's in bits 4–6; each is moved to the
        // first-parameter slot, e.g. changed 34 gives label 34 & 14 = 2 and value (34 >> 3) & 14 =
        // 4.
        Texts.text(label, null, ThemeColors.textMuted, ImageText.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, changed & 0xe, 0,
                262122);
        Texts.text(value, null, ThemeColors.textPrimary, ImageText.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                (changed >> 3) & 0xe, 0, 262122);
        composer.endNode();
        composer.endReplaceGroup();
    }
}

/*
 * Two composables lay out text in a full-width column node: hero stacks tagline, title and body
 * with spacers between them, and sectionTitle stacks a title and caption inside padding. Both
 * follow the same steps: open a restart group, fold each parameter's change state into dirty, then
 * either emit the column node and its texts or skip the group. Finally each registers a
 * FourArgRestart, so the scope can run the function again with the same arguments.
 */
package unnamed;

/**
 * The headings of the home screen: its banner and the titles of its sections.
 */
public final class HomeSections {
    private HomeSections() {
    }

    /**
     * The home screen's banner: a small spaced tagline in the accent colour above a large bold
     * title and a muted line of body text, in a full-width column.
     */
    public static void hero(String tagline, String title, String body, Composer composer, int changed) {
        composer.startRestartGroup(-1716287071);
        int dirty = changed;
        // Each parameter has two bits. When the caller left tagline's bits 1 and 2 unset, tagline
        // is compared with the remembered value and marked 4 if changed or 2 if the same. title
        // uses bits 4 and 5 (32/16), and body uses bits 7 and 8 (256/128).
        if ((changed & 6) == 0) {
            dirty |= composer.changed(tagline) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(body) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and bits 1, 4 and 7. The result equals 146 (0x92) only when bit 0 is
        // clear and all three low bits are set, as happens when every parameter was found the
        // same; only then can shouldExecute skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ComposeModifier base = ModifierRoot.INSTANCE;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, AppUtil.start, composer, 0);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, SizeModifiers.fillMaxWidth(base, 1.0F));
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; otherwise the node
            // already at this position is reused, and the setters below update it.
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
            // dirty & 0xe passes tagline's change bits (1 to 3) into the slot that text reads for
            // its first parameter.
            Texts.text(tagline, null, ThemeColors.taglineText, ImageText.sp(12), null, FontWeightValue.semiBold, ImageText.sp(2), null, 0L, 0, false, 0,
                    0, null, composer, dirty & 0xe, 0, 262058);
            Spacers.spacer(composer, SizeModifiers.height(base, 8.0F));
            // Shifting by 3 moves title's bits 4 to 6 down to 1 to 3, the first-parameter slot of
            // text; body below shifts by 6 to move bits 7 to 9.
            Texts.text(title, null, ThemeColors.titleText, ImageText.sp(28), null, FontWeightValue.bold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    (dirty >> 3) & 0xe, 0, 262090);
            Spacers.spacer(composer, SizeModifiers.height(base, 6.0F));
            Texts.text(body, null, ThemeColors.bodyText, ImageText.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, (dirty >> 6) & 0xe,
                    0, 262122);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, it gets a restarter holding the three strings and the
        // caller's original changed value, not dirty.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new FourArgRestart(tagline, title, body, changed, (byte) 30);
        }
    }

    /**
     * The heading of a home screen section: the title in bold with a muted caption under it, padded
     * above so sections stand apart.
     */
    public static void sectionTitle(String title, String caption, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1203684229);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(title) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(caption) ? 32 : 16;
        }
        // Same test as in hero, for two parameters: 0x13 keeps bits 0, 1 and 4, and 18 (0x12)
        // requires bits 1 and 4 set with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeModifier base = ModifierRoot.INSTANCE;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.arrangeTop, AppUtil.start, composer, 0);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, UiTokens.paddingEdges(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 20.0F,
                    0.0F, 8.0F, 0));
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
            Texts.text(title, null, ThemeColors.title, ImageText.sp(18), null, FontWeightValue.bold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe, 0, 262090);
            Texts.text(caption, null, ThemeColors.textMuted, ImageText.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    (dirty >> 3) & 0xe, 0, 262122);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // defaults fills the third slot here, so a rerun passes sectionTitle the same defaults
            // mask it first received.
            restartScope.updateScope = new FourArgRestart(title, caption, defaults, changed, (byte) 31);
        }
    }
}

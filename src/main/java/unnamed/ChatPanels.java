/*
 * Draws a settings-style action row and also serves as that row's restart lambda. showIconAction
 * opens a restart group, marks which arguments changed, and either lays out a row of an icon and a
 * two-line text column or skips to the group's end. When the group closes, the scope gets a
 * ChatPanels holding the same arguments, whose invoke calls showIconAction again with bit 0 set.
 */
package unnamed;

/**
 * Holder of panel rows; an instance is the restart lambda of showIconAction and re-runs it with
 * the arguments it captured.
 */
public final class ChatPanels implements ComposableLambda {
    private final String title;
    private final String subtitle;
    private final IconSpec icon;
    private final ValueProvider onClick;
    private final ComposeModifier modifier;
    private final int changed;
    private final int defaults;

    private ChatPanels(String title, String subtitle, IconSpec icon, ValueProvider onClick, ComposeModifier modifier, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        showIconAction(this.title, this.subtitle, this.icon, this.onClick, this.modifier, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }

    /**
     * A clickable full-width row: the icon in the primary colour, then the title over the muted
     * subtitle. Bit 4 of defaults leaves the modifier at the plain root.
     */
    public static void showIconAction(String title, String subtitle, IconSpec icon, ValueProvider onClick, ComposeModifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1487354012);
        // Each argument has a slot: title bits 1-3, subtitle 4-6, icon 7-9, onClick 10-12 and
        // modifier 13-15. The lower value in a slot means unchanged and the higher means changed.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(icon) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024);
        // The default is resolved before the change check, so the check compares the modifier that
        // will actually be used.
        ComposeModifier base = (defaults & 16) != 0 ? ModifierRoot.INSTANCE : modifier;
        dirty |= composer.changed(base) ? 16384 : 8192;
        // 0x2493 keeps bit 0 and the unchanged bit of each slot. The row is skipped only when all
        // five inputs read unchanged (0x2492) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 0x2492)) {
            // fillMaxWidth comes before clickable, so the whole width takes taps, and the padding
            // added afterwards sits inside the tap area.
            ComposeModifier rowModifier = UiTokens.paddingWithDefaults(EffectsUtil.clickable(SizeUtil.fillMaxWidth(base, 1.0F), false, null, onClick, 15), 0.0F, 8.0F, 1);
            // The row's children are spaced 12 apart and centred vertically.
            RowPolicy rowPolicy = RowUtil.rowPolicy(new SpacedArrangement(12.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54);
            startLayout(composer, rowPolicy, rowModifier);
            // dirty >> 6 & 0xe moves the icon's slot into the first slot, because the icon is the
            // first argument of this call.
            IconViews.icon(icon, null, SizeUtil.size(ModifierRoot.INSTANCE, 24.0F), ThemeColors.primaryColor, composer, dirty >> 6 & 0xe | 432, 0);
            ColumnPolicy columnPolicy = ColumnUtil.columnPolicy(CertificateCleaner.columnTop, AppUtil.start, composer, 0);
            startLayout(composer, columnPolicy, new FloatBooleanElement(1.0F, true));
            // dirty & 0xe passes the title's slot through as it is, since the title is first in
            // both calls.
            ComposeComponents.RenderText(title, null, ThemeColors.textPrimary, UnitUtil.fromInt(14), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x186000, 0, 262058);
            // The subtitle's slot is shifted down three bits into the first slot.
            ComposeComponents.RenderText(subtitle, null, ThemeColors.textMuted, UnitUtil.fromInt(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe | 0x6000, 0, 262122);
            // The first endNode closes the column and the second closes the row, the reverse order
            // of the two startLayout calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope stores the modifier argument rather than base, so bit 4 of defaults is
            // applied again on every re-run.
            scope.updateScope = new ChatPanels(title, subtitle, icon, onClick, modifier, changed, defaults);
        }
    }

    /** Starts (or reuses) a layout node with the policy and modifier; the caller ends it. */
    private static void startLayout(Composer composer, Object policy, ComposeModifier modifier) {
        // Each call must be matched by exactly one composer.endNode from the caller. Nodes emitted
        // in between become this node's children.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = UiFunctions.materialize(composer, modifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
        NodeUpdater.applyPending(composer);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
    }
}

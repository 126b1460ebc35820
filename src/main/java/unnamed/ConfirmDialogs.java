/*
 * Builds the app's modal dialogs out of composer calls. show fills in the defaulted arguments and
 * hands an instance of this class to the dialog as its content. invoke then opens nested layout
 * nodes with startNode and closes them with endNode in reverse order. LinkDialog and levelDialog
 * pass their body and button lambdas to show, and button draws one of those buttons. Every restart
 * and replace group must close in a matching pair, or the composer's group structure breaks.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The app's confirmation dialog: a rounded card with the icon in the accent colour beside the
 * title and the optional subtitle, the body below, and the buttons in a row at the end. As a
 * lambda it is the dialog's content.
 */
public final class ConfirmDialogs implements ComposableLambda {
    public final String title;
    public final IconSpec icon;
    public final String subtitle;
    public final long accent;
    public final TrackedComposable buttons;
    public final TrackedComposable body;

    public ConfirmDialogs(String title, IconSpec icon, String subtitle, long accent, TrackedComposable buttons, TrackedComposable body) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.accent = accent;
        this.buttons = buttons;
        this.body = body;
    }

    /**
     * Shows the dialog; bit 3 of defaults leaves out the subtitle, bit 4 takes the theme's accent
     * colour.
     */
    public static void show(ValueProvider onDismiss, String title, IconSpec icon, String subtitle, long accent, TrackedComposable buttons, TrackedComposable body, Composer composer,
            int changed, int defaults) {
        // LinkDialog passes defaults 24, so both the subtitle and the accent are replaced, while
        // levelDialog passes 16 and keeps its subtitle.
        if ((defaults & 8) != 0) {
            subtitle = null;
        }
        if ((defaults & 16) != 0) {
            accent = Color2.accentColor;
        }
        // changed & 0xe keeps only the first parameter's field, the one onDismiss sits in, and
        // drops the flags of the other arguments.
        ModifierNodeKt.dialog(onDismiss, new DialogOptions(3), new ConfirmDialogs(title, icon, subtitle, accent, buttons, body), composer, changed & 0xe);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ModifierRoot root = ModifierRoot.INSTANCE;
        // The modifiers go full width, then the rounded surface background, then 20 of padding
        // inside it, so the padding area is coloured too.
        ComposeModifier card = UiTokens.paddingAll(Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), Color2.surface, Shapes.rounded(16.0F)), 20.0F);
        // The card column opened here stays open until the last endNode, while the header row and
        // title column inside it close at the two endNode calls after the subtitle.
        startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(12.0F, null), AppUtil.start, composer, 6), card);
        startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(12.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54), root);
        IconButtons.icon(icon, null, SizeUtil.size(root, 24.0F), accent, composer, 432, 0);
        startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(2.0F, null), AppUtil.start, composer, 6), root);
        ComposeComponents.RenderText(title, null, Color2.title, UnitUtil.fromInt(17), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        if (subtitle != null) {
            // The two branches use different group keys, so the composer tells a dialog with a
            // subtitle from one without, and endGroup closes whichever group was started.
            composer.startReplaceGroup(-1151224734);
            ComposeComponents.RenderText(subtitle, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        } else {
            composer.startReplaceGroup(-1151100412);
        }
        composer.endGroup();
        composer.endNode();
        composer.endNode();
        // The body comes after the header inside the card column, 12 apart as that column's
        // arrangement sets.
        body.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
        startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 2)), AppUtil.centerVertically, composer, 54), SizeUtil.fillMaxWidth(root, 1.0F));
        buttons.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }

    /**
     * The dialog of a server link: its address as the title, the channel, nickname and whether a
     * password comes with it as the body, and confirmLabel, which hands the link to onConnect.
     */
    public static void LinkDialog(Target link, String nickname, String confirmLabel, ActionCallback2 onConnect, ValueProvider onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1290416453);
        // For each parameter, dirty gains that field's 4 bit when the composer saw a new value and
        // its 2 bit when not, unless the caller's changed already filled the field.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(link) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(nickname) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(confirmLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onConnect) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // When all five report unchanged and bit 0 is clear, dirty masked holds 2 + 16 + 128 +
        // 1024 + 8192 = 9362, so the second argument is false; any change makes it true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            TrackedComposable body = CertificateCleaner.composableLambda(-412870311, new ContentLambda2(link, nickname, (byte) 5), composer);
            TrackedComposable buttons = CertificateCleaner.composableLambda(1734560089, new LinkDialogButtons(link, confirmLabel, onConnect, onDismiss), composer);
            // defaults 24 overrides both the null subtitle and the 0L accent, so the title is the
            // link's address and the accent is the theme's.
            show(onDismiss, link.address, IconsUtil.serversIcon(), null, 0L, buttons, body, composer, 0, 24);
        } else {
            // Nothing changed, so the content already in this group is kept as it is.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds the same arguments and the caller's original changed rather
            // than dirty, so a rerun works out the flags again.
            scope.updateScope = new UpdateCheckContent(link, nickname, confirmLabel, onConnect, onDismiss, changed);
        }
    }

    /**
     * A dialog button showing label in style (see ButtonStyle); a tap runs onClick while enabled.
     * Bit 2 of defaults leaves style out, bit 4 leaves enabled at true, bit 8 leaves modifier out.
     */
    public static void button(String label, ButtonStyle style, boolean enabled, ComposeModifier modifier, ValueProvider onClick, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1893412467);
        // For example, defaults 2 gives no style, so the container is transparent and the label
        // takes the accent colour.
        ButtonStyle usedStyle = (defaults & 2) != 0 ? null : style;
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        // A null modifier is treated like the default one and starts from ModifierRoot.
        ComposeModifier base = (defaults & 8) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        long container = usedStyle == null ? ColorValue.transparent : usedStyle.containerColor;
        long textColor = usedStyle == null ? ThemeColors.accentColor : ColorValue.white;
        if (!isEnabled) {
            // Disabled text drops to 0.38 alpha, and the container fades to 0.12 only when there
            // is a style; the transparent default stays as it is.
            textColor = ColorValue.withAlpha(0.38F, textColor);
            container = usedStyle == null ? container : ColorValue.withAlpha(0.12F, container);
        }
        Shape shape = Shapes.rounded(10.0F);
        // Clip, background, clickable, then padding innermost: the whole padded, rounded area is
        // coloured and takes the tap.
        ComposeModifier buttonModifier = UiTokens.paddingEdges(EffectsUtil.clickable(Controls.background(FloatMath.clip(base, shape), container, shape), isEnabled, null, onClick, 0),
                16.0F, 10.0F, 16.0F, 10.0F, 0);
        startNode(composer, BoxUtil.boxPolicy(AppUtil.center, false), buttonModifier);
        ComposeComponents.RenderText(label, null, textColor, UnitUtil.fromInt(14), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The prompt shown when the server asked for a higher security level than the identity's:
     * levelDialog from level towards requested; closing it forgets the server's request
     * (onDismiss) and returns to the home page (onUpdate).
     */
    public static void versionPrompt(int level, Integer requested, ValueProvider onUpdate, ValueProvider onDismiss, Composer composer, int changed, int defaults) {
        // defaults 4 leaves out the modifier but keeps requested, so the server's level reaches
        // the dialog, and onDismiss and onUpdate together become its onDone.
        levelDialog(level, requested, null, new ActionSequence(onDismiss, onUpdate), composer, 0, 4);
    }

    /**
     * The security-level dialog: the identity is at level; a raise to the level chosen (at least
     * requested, when a server asked for one) runs in the background while the dialog shows its
     * progress, and onDone closes the dialog. Bit 2 of defaults leaves requested out; bit 4
     * leaves modifier out, which the dialog does not take anyway.
     */
    public static void levelDialog(int level, Integer requested, ComposeModifier modifier, ValueProvider onDone, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1452710366);
        Integer asked = (defaults & 2) != 0 ? null : requested;
        // The three rememberedValue calls read successive slots, so their order must stay the same
        // on every pass, and defaultStyle marks a slot not yet filled.
        Object progressValue = composer.rememberedValue();
        if (progressValue == SharedHolder.defaultStyle) {
            // Starts from the flow's current value, so the dialog has a value to show before the
            // collector runs.
            progressValue = StateFactoryKt.mutableStateOf(LevelState.flow.getValue());
            composer.updateRememberedValue(progressValue);
        }
        MutableState progress = (MutableState) progressValue;
        Object collector = composer.rememberedValue();
        if (collector == SharedHolder.defaultStyle) {
            collector = new FlowStateCollector(LevelState.flow, progress, null);
            composer.updateRememberedValue(collector);
        }
        // The effect is keyed on LevelState.flow and runs the remembered collector, which was
        // given the flow and progress.
        EffectsUtil.launchedEffect((SuspendLambda) collector, composer, LevelState.flow);
        Object targetValue = composer.rememberedValue();
        if (targetValue == SharedHolder.defaultStyle) {
            // For example, level 3 with requested 5 gives max(4, 5) = 5, and with none, max(4, 0)
            // = 4. It is remembered once, so later changes of level or requested do not move it.
            targetValue = new ParcelableInteger(Math.max(level + 1, asked != null ? asked : 0));
            composer.updateRememberedValue(targetValue);
        }
        ParcelableInteger target = (ParcelableInteger) targetValue;
        // defaults 16 takes the theme accent and keeps the subtitle, which is the level as text.
        // The lambda of kind 1 becomes the buttons and kind 0 the body, and both share target and
        // progress.
        show(onDone, StringResources.stringResource(R.string.level_title, composer), IconsUtil.lockIcon(), String.valueOf(level), 0L,
                CertificateCleaner.composableLambda(-1318200437, new LevelDialogContent(level, asked, target, progress, onDone, (byte) 1), composer),
                CertificateCleaner.composableLambda(-1318200438, new LevelDialogContent(level, asked, target, progress, onDone, (byte) 0), composer), composer, 0, 16);
        composer.endReplaceGroup();
    }

    /** Opens a layout node with policy and modifier; the caller closes it with endNode. */
    static void startNode(Composer composer, Object policy, ComposeModifier modifier) {
        // The key hash, the locals and the materialized modifier are all read before startNode
        // opens the node.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = UiFunctions.materialize(composer, modifier);
        composer.startNode();
        // While inserting, a new LayoutNode is created; otherwise the node already at this place
        // is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        // The modifier is set only after applyPending, which comes after the policy, the locals
        // and the key hash.
        NodeUpdater.applyPending(composer);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
    }
}

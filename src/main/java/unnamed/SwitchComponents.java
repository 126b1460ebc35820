/*
 * Builds, inside one replace group, a full-width padded row: a muted hint text, an icon button
 * showing addContent, and a primary button. onConfirm and onDismiss are only passed on as the two
 * buttons' click handlers. The group and node calls must stay paired in this order.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The bar the channel list shows in place of its server row while channels are being edited.
 */
public final class SwitchComponents {
    /** The content of the new-channel button: the rounded add icon. */
    static final TrackedComposable addContent = new TrackedComposable(-1432817716, false, new ActionDispatcher((byte) 22));

    private SwitchComponents() {
    }

    /**
     * The edit hint, an add button whose tap opens the editor for a new channel (onConfirm), and
     * Done, which leaves edit mode (onDismiss).
     */
    public static void actionDialog(ValueProvider onConfirm, ValueProvider onDismiss, Composer composer, int changed) {
        composer.startReplaceGroup(-1432817715);
        ModifierRoot root = ModifierRoot.INSTANCE;
        ComposeModifier bar = UiTokens.paddingEdges(SizeUtil.fillMaxWidth(root, 1.0F), 12.0F, 4.0F, 8.0F, 4.0F, 0);
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, null), AppUtil.centerVertically, composer, 54), bar);
        String hint = StringResources.stringResource(R.string.channels_edit_hint, composer);
        ComposeComponents.RenderText(hint, root.then(new FloatBooleanElement(1.0F, true)), Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 262120);
        // Forwards only bits 1 to 3 of changed (mask 0xe), joined with a fixed set of flags.
        Button.iconButton(onConfirm, null, false, null, null, addContent, composer, changed & 0xe | 0x180000, 62);
        ConfirmDialogs.button(StringResources.stringResource(R.string.channels_done, composer), ButtonStyle.PRIMARY, false, null, onDismiss, composer, 48, 12);
        // Closes the row node opened by startNode before the replace group is closed, reversing
        // the order in which they were opened.
        composer.endNode();
        composer.endReplaceGroup();
    }
}

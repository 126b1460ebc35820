package unnamed;

/** Notices of the channel and main screens. */
public final class ChannelScreens {
    private ChannelScreens() {
    }

    /**
     * A card tinted in the danger colour with title over message (left out when null or empty);
     * a tap on the card runs action. Bit 3 of defaults, or a null action, leaves the card without
     * one.
     */
    public static void errorBanner(String title, String message, ValueProvider action, Composer composer, int changed, int defaults) {
        ValueProvider onTap = (defaults & 4) != 0 ? null : action;
        ModifierRoot root = ModifierRoot.INSTANCE;
        ComposeModifier card = Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), ColorValue.withAlpha(0.18F, Color2.danger), Shapes.rounded(12.0F));
        if (onTap != null) {
            card = EffectsUtil.clickable(card, true, null, onTap, 0);
        }
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(4.0F, null), AppUtil.start, composer, 6), UiTokens.paddingAll(card, 12.0F));
        ComposeComponents.RenderText(title, null, Color2.title, UnitUtil.fromInt(15), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        if (message != null && !message.isEmpty()) {
            composer.startReplaceGroup(-1410272551);
            ComposeComponents.RenderText(message, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        } else {
            composer.startReplaceGroup(-1410148229);
        }
        composer.endGroup();
        composer.endNode();
    }
}

package unnamed;

import java.util.List;

/**
 * The channel list of the call screen, in the column of the channel pane: a row for each channel
 * of entries (ChannelItems, indented by depth) and under it a row for each client in it. A tap on
 * another channel than the own one asks to move there (moveDialog takes the channel); a tap on a
 * client opens its menu (overlayMenu takes the client). The own channel's name is in the accent
 * colour, a channel something is dragged over (dragTarget holds its id) is underlaid; clients who
 * talk have an accent dot. compact rows are lower.
 */
public final class ChannelListOverlay implements ComposableFunction3 {
    public final UiState state;
    public final boolean compact;
    public final List entries;
    public final MutableState dragTarget;
    public final MutableState moveDialog;
    public final MutableState overlayMenu;

    public ChannelListOverlay(UiState state, boolean compact, List entries, MutableState dragTarget, MutableState moveDialog, MutableState overlayMenu) {
        this.state = state;
        this.compact = compact;
        this.entries = entries;
        this.dragTarget = dragTarget;
        this.moveDialog = moveDialog;
        this.overlayMenu = overlayMenu;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        float rowPadding = compact ? 3.0F : 7.0F;
        Object dragged = dragTarget.getValue();
        for (Object entry : entries) {
            ChannelItem item = (ChannelItem) entry;
            ChannelUpdate channel = item.node.channel;
            composer.startMovableGroup(1352186210, channel.id);
            boolean own = channel.id == state.ownChannel;
            ComposeModifier channelRow = SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
            if (dragged instanceof Integer && (Integer) dragged == channel.id) {
                channelRow = BackgroundModifiers.background(channelRow, ColorValue.withAlpha(0.2F, ThemeColors.accentColor), Shapes.rounded(8.0F));
            }
            channelRow = UiTokens.paddingEdges(EffectsUtil.clickable(channelRow, !own, null, new ScreenParts((byte) 4, moveDialog, channel), 0),
                    8.0F + 16.0F * item.depth, rowPadding, 8.0F, rowPadding, 0);
            ScreenParts.startLayout(composer, BoxUtil.emptyBox, channelRow);
            ScreenParts.text(channel.getName(), own ? ThemeColors.accentColor : ThemeColors.textPrimary, 15, composer);
            composer.endNode();
            for (Object member : item.node.clients) {
                ClientInfo client = (ClientInfo) member;
                composer.startMovableGroup(1352187431, client.id);
                ComposeModifier clientRow = UiTokens.paddingEdges(EffectsUtil.clickable(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), true, null,
                        new ScreenParts((byte) 4, overlayMenu, client), 0), 8.0F + 16.0F * (item.depth + 1), rowPadding, 8.0F, rowPadding, 0);
                ScreenParts.startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0), clientRow);
                boolean talking = state.talking.contains(client.id);
                BoxUtil.box(BackgroundModifiers.background(SizeModifiers.size(ModifierRoot.INSTANCE, 8.0F), talking ? ThemeColors.accentColor : ThemeColors.divider, Shapes.circle),
                        composer, 0);
                ScreenParts.text(client.away ? client.nickname + " (" + client.awayMessage + ")" : client.nickname, client.away ? ThemeColors.textMuted : ThemeColors.textPrimary,
                        14, composer);
                composer.endNode();
                composer.endMovableGroup();
            }
            composer.endMovableGroup();
        }
        return Unit.INSTANCE;
    }
}

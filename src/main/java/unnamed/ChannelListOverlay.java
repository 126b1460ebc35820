/*
 * Draws the channel pane's list, as plain rows or, while editing, as reorderable rows, and then
 * always adds the client menu, the channel menu and the new-channel editor. The three MutableState
 * fields are shared with those menus: a tap writes the tapped channel into moveDialog or the
 * tapped client into overlayMenu, and the menus read them back to decide what to show. Rows sit in
 * movable groups keyed by channel id and client id, so their slots follow them when the tree
 * changes order. ParticipantTree and showChannelGrid are standalone composables that rerun with
 * their own saved arguments when recomposed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel list of the call screen, in the column of the channel pane: a row for each channel
 * of entries (ChannelItems, indented by depth) and under it a row for each client in it. A tap on
 * another channel than the own one asks to move there (moveDialog takes the channel); a tap on a
 * client opens its menu (overlayMenu takes the client). The own channel's name is in the accent
 * colour; clients who talk have an accent dot. While the channels are edited the list is the
 * channels' reorderable rows (ChannelReorder) instead; the editor of a new channel shows while
 * channelEditor holds its ServerContext.
 */
public final class ChannelListOverlay implements ComposableFunction3 {
    public final UiState state;
    /**
     * True switches the list to ChannelReorder's rows; the menus and the editor still show in both
     * modes.
     */
    public final boolean editing;
    /**
     * The flattened tree in display order; every element is cast to ChannelItem.
     */
    public final List entries;
    /**
     * Holds a ServerContext while the new-channel editor is open; any other value hides it.
     */
    public final MutableState channelEditor;
    /**
     * Receives the tapped ChannelUpdate; ChannelMenu.show reads it as its menu state.
     */
    public final MutableState moveDialog;
    /**
     * Receives the tapped ClientInfo for ClientMenu.
     */
    public final MutableState overlayMenu;

    public ChannelListOverlay(UiState state, boolean editing, List entries, MutableState channelEditor, MutableState moveDialog, MutableState overlayMenu) {
        this.state = state;
        this.editing = editing;
        this.entries = entries;
        this.channelEditor = channelEditor;
        this.moveDialog = moveDialog;
        this.overlayMenu = overlayMenu;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body is skipped when the composer reports that nothing changed and no forced run is
        // asked.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Collected before either branch because the channel editor at the end takes every channel
        // of entries, not only the rows drawn.
        List channels = new ArrayList();
        for (Object entry : entries) {
            channels.add(((ChannelItem) entry).node.channel);
        }
        // Separate replace groups with distinct keys keep the composer from mixing the slots of
        // the edit and view layouts when editing flips.
        if (editing) {
            composer.startReplaceGroup(1352186208);
            ChannelReorder.show(state, entries, moveDialog, composer);
        } else {
            composer.startReplaceGroup(1352186209);
            float rowPadding = 7.0F;
            for (Object entry : entries) {
                ChannelItem item = (ChannelItem) entry;
                ChannelUpdate channel = item.node.channel;
                // Keyed by channel id so a channel's row keeps its slots when channels are
                // reordered or inserted.
                composer.startMovableGroup(1352186210, channel.id);
                // The own channel's row is made unclickable, so a tap never asks to move into the
                // channel already joined.
                boolean own = channel.id == state.ownChannel;
                ComposeModifier channelRow = SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
                // The left indent grows by 16 per level from a base of 8, e.g. depth 2 gives 8 +
                // 32 = 40; top and bottom use rowPadding and the right side a fixed 8.
                channelRow = UiTokens.paddingEdges(EffectsUtil.clickable(channelRow, !own, null, new ScreenParts((byte) 4, moveDialog, channel), 0),
                        8.0F + 16.0F * item.depth, rowPadding, 8.0F, rowPadding, 0);
                ScreenParts.startLayout(composer, BoxUtil.emptyBox, channelRow);
                ScreenParts.text(channel.getName(), own ? ThemeColors.accentColor : ThemeColors.textPrimary, 15, composer);
                composer.endNode();
                // Clients follow their channel one level deeper, e.g. under a depth 2 channel they
                // are indented 8 + 16 × 3 = 56.
                for (Object member : item.node.clients) {
                    ClientInfo client = (ClientInfo) member;
                    // Keyed by client id, so a client who moves in the list keeps their row's
                    // slots.
                    composer.startMovableGroup(1352187431, client.id);
                    ComposeModifier clientRow = UiTokens.paddingEdges(EffectsUtil.clickable(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), true, null,
                            new ScreenParts((byte) 4, overlayMenu, client), 0), 8.0F + 16.0F * (item.depth + 1), rowPadding, 8.0F, rowPadding, 0);
                    ScreenParts.startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0), clientRow);
                    // Looked up on every recomposition, so the dot follows state.talking as it
                    // changes.
                    boolean talking = state.talking.contains(client.id);
                    BoxUtil.box(BackgroundModifiers.background(SizeModifiers.size(ModifierRoot.INSTANCE, 8.0F), talking ? ThemeColors.accentColor : ThemeColors.divider, Shapes.circle),
                            composer, 0);
                    // An away client shows the away message in parentheses after the nickname,
                    // e.g. "nick (brb)", in the muted colour.
                    ScreenParts.text(client.away ? client.nickname + " (" + client.awayMessage + ")" : client.nickname, client.away ? ThemeColors.textMuted : ThemeColors.textPrimary,
                            14, composer);
                    composer.endNode();
                    composer.endMovableGroup();
                }
                composer.endMovableGroup();
            }
        }
        // Closes whichever replace group the edit or the view branch opened.
        composer.endGroup();
        // The menus are placed after the list in both modes, so a tap's menu can appear whether or
        // not editing is on.
        ClientMenu.show(state, entries, overlayMenu, composer);
        ChannelMenu.show(state, entries, moveDialog, composer);
        Object created = channelEditor.getValue();
        if (created instanceof ServerContext) {
            // The editor gets the server context's defaults and a ChannelActions with null where
            // ChannelMenu passes the channel being edited.
            composer.startReplaceGroup(1352188652);
            ModifierHelpers.channelEditor(null, ((ServerContext) created).defaults, channels, null, new ChannelActions(null, (ServerContext) created, state, channelEditor), null,
                    new SetterLambda(channelEditor, (byte) 16), composer, 0);
        } else {
            // An empty group keeps the group structure the same whether or not the editor shows.
            composer.startReplaceGroup(1352188653);
        }
        composer.endGroup();
        return Unit.INSTANCE;
    }

    /**
     * One channel of the tree with the people in it: the channel's row, indented by its depth, in
     * the accent colour when it is the own one, then a row for each client with a dot, in the
     * accent colour while the client talks. A tap on the channel tells onChannel the channel, on a
     * client onClient the client, on a client's dot onClientDot the client.
     */
    public static void ParticipantTree(ChannelItem item, ParticipantState state, ActionCallback2 onChannel, ActionCallback2 onClient, ActionCallback2 onClientDot,
            Composer composer, int changed) {
        // A restart group lets this composable rerun on its own with the arguments saved at its
        // end.
        composer.startRestartGroup(-1003867265);
        // Combines the caller's flags with whether item and state changed; the rows are skipped
        // only when neither changed and no forced run is asked.
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(state) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ChannelUpdate channel = item.node.channel;
            // Unlike the overlay's list, the own channel here still takes taps; only its colour
            // marks it.
            boolean own = channel.id == state.ownChannel;
            ComposeModifier channelRow = UiTokens.paddingEdges(EffectsUtil.clickable(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), true, null,
                    new ScreenParts((byte) 1, onChannel, channel), 0), 8.0F + 16.0F * item.depth, 7.0F, 8.0F, 7.0F, 0);
            ScreenParts.startLayout(composer, BoxUtil.emptyBox, channelRow);
            ScreenParts.text(channel.getName(), own ? ThemeColors.accentColor : ThemeColors.textPrimary, 15, composer);
            composer.endNode();
            for (Object member : item.node.clients) {
                ClientInfo client = (ClientInfo) member;
                composer.startMovableGroup(-1003866038, client.id);
                ComposeModifier clientRow = UiTokens.paddingEdges(EffectsUtil.clickable(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), true, null,
                        new ScreenParts((byte) 1, onClient, client), 0), 8.0F + 16.0F * (item.depth + 1), 7.0F, 8.0F, 7.0F, 0);
                ScreenParts.startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0), clientRow);
                boolean talking = state.talking.contains(client.id);
                // The dot is its own click target inside the row, so a tap on it goes to
                // onClientDot and elsewhere on the row to onClient.
                ComposeModifier dot = EffectsUtil.clickable(SizeModifiers.size(ModifierRoot.INSTANCE, 8.0F), true, null, new ScreenParts((byte) 1, onClientDot, client), 0);
                BoxUtil.box(BackgroundModifiers.background(dot, talking ? ThemeColors.accentColor : ThemeColors.divider, Shapes.circle), composer, 0);
                // Away state is not shown here; the nickname is always in the primary colour.
                ScreenParts.text(client.nickname, ThemeColors.textPrimary, 14, composer);
                composer.endNode();
                composer.endMovableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, it keeps these arguments and the original changed
        // flags so a later recomposition reruns this function with them.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new UpdateCheckContent(item, state, onChannel, onClient, onClientDot, changed, (byte) 2);
        }
    }

    /**
     * A choice among the names of list: content first, then a radio row for each name, on for
     * the one equal to selected; a tap on a row tells onSelect its name. modifier places the column.
     */
    public static void showChannelGrid(List list, String selected, ActionCallback2 onSelect, ComposableLambda content, ComposeModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1640934929);
        // Each argument adds its own change flag; onSelect and content are compared by instance,
        // the rest by value.
        int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128)
                | (composer.changedInstance(content) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ScreenParts.startLayout(composer, ColumnUtil.columnPolicy(CertificateCleaner.columnTop, AppUtil.start, composer, 0), modifier);
            // content is drawn inside the same column, above the choices.
            content.invoke(composer, 0);
            for (Object item : list) {
                // String.valueOf gives each element its label, so any object is listed by its
                // toString and a null element shows as "null".
                String name = String.valueOf(item);
                // Rows are keyed by name so each radio row keeps its slots when the list changes.
                composer.startMovableGroup(1640935602, name);
                // A null selected matches no row, since equals with null is false.
                AnimationDefaults.radioRow(name, name.equals(selected), new ScreenParts((byte) 1, onSelect, name), composer, 0);
                composer.endMovableGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new UpdateCheckContent(list, selected, onSelect, content, modifier, changed, (byte) 1);
        }
    }
}

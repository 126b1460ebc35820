/*
 * Drives the person menu of the channel list through two remembered states, menu and dialog; show
 * renders whichever one is set. Each button is a new ClientMenu whose kind names its action.
 * getValue always clears menu and then sets dialog to the dialog that kind opens, or to null, so
 * one tap closes the menu and opens at most one dialog. The ban time and the reason are remembered
 * values shared by the menu and the dialogs, so a reason typed in the menu goes with a later kick
 * or ban.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of a person tapped in the channel list (menu holds the ClientInfo) and the dialogs it
 * opens (dialog holds a Pair of the dialog's kind and the person). As a ValueProvider it is a
 * button's action: kind 0 closes, 1 opens the poke dialog, 2 the move dialog, 5 the ban dialog,
 * 9 the dialog of the person's volume (set as the slider is let go), 3 kicks from the channel, 4
 * kicks from the server, 6 bans for banTime with reason, 8 watches the person's stream. As a ComposableFunction3 kind 7 is the menu's body (the admin tools only with
 * admin, Watch stream only while streaming: the server announced a stream of the person), other
 * kinds the dialog's buttons: Cancel, and for kind 5 Ban.
 */
public final class ClientMenu implements ValueProvider, ComposableFunction3 {
    public final byte kind;
    public final ClientInfo client;
    public final MutableState menu;
    public final MutableState dialog;
    public final ParcelableLong banTime;
    public final MutableState reason;
    /**
     * Read only by kind 7, where it shows the admin buttons; the dialogs built in show always pass
     * false.
     */
    public final boolean admin;
    /**
     * Read only by kind 7.
     */
    public final boolean streaming;

    public ClientMenu(ClientInfo client, MutableState menu, MutableState dialog, ParcelableLong banTime, MutableState reason, boolean admin, byte kind) {
        // Leaves streaming false.
        this(client, menu, dialog, banTime, reason, admin, false, kind);
    }

    public ClientMenu(ClientInfo client, MutableState menu, MutableState dialog, ParcelableLong banTime, MutableState reason, boolean admin, boolean streaming, byte kind) {
        this.streaming = streaming;
        this.kind = kind;
        this.client = client;
        this.menu = menu;
        this.dialog = dialog;
        this.banTime = banTime;
        this.reason = reason;
        this.admin = admin;
    }

    /** The menu or dialog that state and the remembered states ask for, if any. */
    public static void show(UiState state, List entries, MutableState menu, Composer composer) {
        composer.startReplaceGroup(-1630521374);
        // The four remembered calls run in the same order on every composition; that order is what
        // lets each one get back its own slot, and reordering or skipping one would mix them up.
        MutableState dialog = (MutableState) remembered(StateFactoryKt.mutableStateOf(null), composer);
        // Starts at 3600 and keeps its value across dialogs; the ban dialog's body edits it.
        ParcelableLong banTime = (ParcelableLong) remembered(new ParcelableLong(3600L), composer);
        MutableState reason = (MutableState) remembered(StateFactoryKt.mutableStateOf(""), composer);
        MutableState pokeText = (MutableState) remembered(StateFactoryKt.mutableStateOf(""), composer);
        // The menu wins when both states are set. getValue clears menu whenever it sets dialog, so
        // normally only one is set.
        ClientInfo client = (ClientInfo) menu.getValue();
        Pair open = (Pair) dialog.getValue();
        if (client != null) {
            composer.startReplaceGroup(-1630521379);
            ClientMenu close = new ClientMenu(client, menu, dialog, banTime, reason, false, (byte) 0);
            ConfirmDialogs.show(close, client.nickname, IconsUtil.peopleIcon(), null, 0L, CertificateCleaner.composableLambda(-1630521375, close, composer),
                    CertificateCleaner.composableLambda(-1630521376, new ClientMenu(client, menu, dialog, banTime, reason, state.voice.adminTools, state.streams.containsKey(client.id), (byte) 7), composer), composer, 0, 24);
            composer.endGroup();
        } else if (open != null) {
            composer.startReplaceGroup(-1630521380);
            client = (ClientInfo) open.second;
            byte kind = (Byte) open.first;
            ClientMenu close = new ClientMenu(client, menu, dialog, banTime, reason, false, (byte) 0);
            Object body;
            Object buttons;
            // The poke dialog: its send button reads pokeText, which the body edits.
            if (kind == 1) {
                buttons = new DialogContentLambda(close, new ClientAction(client, dialog, (byte) 0), pokeText, (byte) 3);
                body = new AwayStatePrompts(pokeText, (byte) 1);
            } else if (kind == 2) {
                // Flattens the channel list into (channel, depth) pairs in the order of entries
                // for the picker; the pick goes through ClientAction kind 1.
                List channels = new ArrayList();
                for (Object entry : entries) {
                    channels.add(new Pair(((ChannelItem) entry).node.channel, ((ChannelItem) entry).depth));
                }
                buttons = new ClientMenu(client, menu, dialog, banTime, reason, false, (byte) 2);
                body = new DialogContentLambda((Object) channels, (Object) client, (Object) new ClientAction(client, dialog, (byte) 1), (byte) 0);
            } else if (kind == 9) {
                buttons = new ClientMenu(client, menu, dialog, banTime, reason, false, (byte) 9);
                // The slider starts at the volume stored under uniqueId, or at 1.0 when there is
                // none. Because the value is remembered, the store is read only when the slot is
                // first filled.
                Float volume = (Float) state.volumes.get(client.uniqueId);
                body = new ContentLambda2(remembered(new FloatParcelable(volume != null ? volume : 1.0F), composer), new ActionHandler6(client, (byte) 23), (byte) 4);
            } else {
                // getValue opens only kinds 1, 2, 5 and 9, so this branch is always kind 5, the
                // ban dialog.
                buttons = new ClientMenu(client, menu, dialog, banTime, reason, false, (byte) 5);
                body = new ContentLambda2(banTime, reason, (byte) 0);
            }
            ConfirmDialogs.show(close, client.nickname, IconsUtil.peopleIcon(), null, 0L, CertificateCleaner.composableLambda(-1630521377, buttons, composer),
                    CertificateCleaner.composableLambda(-1630521378, body, composer), composer, 0, 24);
            composer.endGroup();
        }
        composer.endGroup();
    }

    /**
     * Returns the slot's value and fills it with initial the first time. initial is built on every
     * call but kept only then.
     */
    private static Object remembered(Object initial, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == SharedHolder.defaultStyle) {
            value = initial;
            composer.updateRememberedValue(value);
        }
        return value;
    }

    @Override
    public Object getValue() {
        // The reason is trimmed, and a blank one is passed as null for reasonmsg or banreason.
        String text = StringUtils.trim((String) reason.getValue()).toString();
        String message = text.length() == 0 ? null : text;
        menu.setValue(null);
        // Kinds 1, 2, 5 and 9 open their dialog. Every other kind, including the final actions 3,
        // 4, 6 and 8, closes whatever dialog was open.
        dialog.setValue(kind == 1 || kind == 2 || kind == 5 || kind == 9 ? new Pair(kind, client) : null);
        if (kind == 3 || kind == 4) {
            // Kind 3 sends reasonid 4 and kind 4 sends reasonid 5, each with the permission that
            // matches.
            AppState.sendAdminCommand(kind == 3 ? PermissionAction.KICK_CHANNEL : PermissionAction.KICK_SERVER, client.nickname, "clientkick",
                    new Pair("clid", client.id), new Pair("reasonid", kind == 3 ? 4 : 5), new Pair("reasonmsg", message));
        } else if (kind == 6) {
            // banTime is read at the moment of the tap, so the ban dialog's last edit is what gets
            // sent.
            AppState.sendAdminCommand(PermissionAction.BAN, client.nickname, "banclient", new Pair("clid", client.id), new Pair("time", banTime.getLongValue()),
                    new Pair("banreason", message));
        } else if (kind == 8) {
            new ActionRef1(1, CallActions.INSTANCE, CallActionHandler.class, "watch", "watch(Lunnamed/ClientInfo;)V", 0, (byte) 3).invoke(client);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // This three-argument form tests bits 0 and 4 of changed to decide whether to skip.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 7) {
            // The menu's body: the person's avatar, poke, volume and, with the admin tools, the
            // reason that kicks and bans give and the admin actions.
            new ContentLambda2(client, ((UiState) AppState.state.getValue()).address, (byte) 2).invoke(scope, composer, 0);
            button(R.string.poke, (byte) 1, composer);
            button(R.string.person_volume, (byte) 9, composer);
            if (streaming) {
                button(R.string.stream_watch, (byte) 8, composer);
            }
            if (admin) {
                // The reason field writes back through StateSetter into reason, the same state
                // getValue reads.
                VoiceControlPanels.showSettingsItem((String) reason.getValue(), new StateSetter(reason, (byte) 0), SharedHolder.stringResource(R.string.admin_reason, composer),
                        null, null, false, 0, 0, false, composer, 48, 504);
                button(R.string.admin_move, (byte) 2, composer);
                button(R.string.admin_kick_channel, (byte) 3, composer);
                button(R.string.admin_kick_server, (byte) 4, composer);
                button(R.string.admin_ban, (byte) 5, composer);
            }
            return Unit.INSTANCE;
        }
        // Cancel is kind 0: it clears menu and dialog and sends nothing.
        ConfirmDialogs.button(SharedHolder.stringResource(R.string.cancel, composer), null, false, null, new ClientMenu(client, menu, dialog, banTime, reason, false, (byte) 0),
                composer, 0, 14);
        if (kind == 5) {
            // Only the ban dialog has a second button; its kind 6 sends the ban with the current
            // banTime and reason. The volume dialog has only Cancel.
            button(R.string.admin_ban, (byte) 6, composer);
        }
        return Unit.INSTANCE;
    }

    /**
     * Every menu button is primary, and a tap runs getValue with action as the kind.
     */
    private void button(int label, byte action, Composer composer) {
        ConfirmDialogs.button(SharedHolder.stringResource(label, composer), ButtonStyle.PRIMARY, false, null, new ClientMenu(client, menu, dialog, banTime, reason, admin, action),
                composer, 48, 12);
    }
}

/*
 * Shows the password dialog for one channel and sends the join itself. ChannelMenu.show owns
 * dialog and remember and calls show on every composition; a ChannelUpdate in dialog opens the
 * prompt, and the kind 1 action closes it and sends the move. The pending request stored before
 * sending lets a reply with the same return code be matched to this channel, its password and the
 * remember choice.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The password asked for before joining channel: a password field, filled with the saved one,
 * and whether to remember it. Joining sends clientmove with the password under a quiet return
 * code and leaves the password, remember flag and code in AppState.pendingAdminRequest, so the
 * reply saves or forgets it; a refused password asks again. As a ValueProvider kind 0 closes and
 * kind 1 joins; as a ComposableFunction3 kind 2 is the dialog's body, other kinds its buttons.
 */
public final class ChannelPasswordPrompt implements ValueProvider, ComposableFunction3 {
    public final byte kind;
    public final UiState state;
    public final ChannelUpdate channel;
    public final MutableState dialog;
    public final MutableState password;
    public final MutableState remember;

    public ChannelPasswordPrompt(UiState state, ChannelUpdate channel, MutableState dialog, MutableState password, MutableState remember, byte kind) {
        this.kind = kind;
        this.state = state;
        this.channel = channel;
        this.dialog = dialog;
        this.password = password;
        this.remember = remember;
    }

    /**
     * Asks again for the channel whose password the server refused (AppState keeps it in
     * retryPassword; ConnectionSyncLambda kind 5 puts it into dialog and its remember flag into
     * remember), and shows the dialog while dialog holds a channel.
     */
    public static void show(UiState state, MutableState dialog, MutableState remember, Composer composer) {
        composer.startReplaceGroup(-1630522390);
        // Reruns whenever state.retryPassword changes, so a refused password reopens the prompt.
        EffectsUtil.effect1(new ConnectionSyncLambda(state, remember, dialog, null, (byte) 5), composer, state.retryPassword);
        Object asked = dialog.getValue();
        if (asked instanceof ChannelUpdate) {
            composer.startReplaceGroup(-1630522391);
            ChannelUpdate channel = (ChannelUpdate) asked;
            // The password state is recreated when another channel is asked for, so one channel's
            // text never carries over to the next.
            boolean channelChanged = composer.changed(channel);
            Object text = composer.rememberedValue();
            if (channelChanged || text == SharedHolder.defaultStyle) {
                // Fills in the password saved for this channel id, or an empty field when none is
                // saved.
                String saved = AppState.loadChannelPassword(channel.id);
                text = StateFactoryKt.mutableStateOf(saved != null ? saved : "");
                composer.updateRememberedValue(text);
            }
            MutableState password = (MutableState) text;
            ChannelPasswordPrompt close = new ChannelPasswordPrompt(state, channel, dialog, password, remember, (byte) 0);
            ConfirmDialogs.show(close, channel.getName(), IconsUtil.lockIcon(), null, 0L, CertificateCleaner.composableLambda(-1630522392, close, composer),
                    CertificateCleaner.composableLambda(-1630522393, new ChannelPasswordPrompt(state, channel, dialog, password, remember, (byte) 2), composer), composer, 0, 24);
        } else {
            composer.startReplaceGroup(-1630522394);
        }
        composer.endGroup();
        composer.endGroup();
    }

    @Override
    public Object getValue() {
        // Every action closes the dialog first, so Cancel needs no other step and a join with no
        // connection or no own client only closes.
        dialog.setValue(null);
        ServerClient client = AppState.connection;
        ClientInfo own = state.findTreeNode(state.ownId);
        if (kind == 1 && client != null && own != null) {
            String typed = (String) password.getValue();
            // The counter makes each return code distinct, e.g. the fifth request gets
            // "quiet-join-5".
            String returnCode = "quiet-join-" + AppState.adminRequestCounter.incrementAndGet();
            // Stored before sending, so a reply cannot arrive before its pending request exists.
            AppState.pendingAdminRequest = new PendingRequest(returnCode, channel.id, typed, (Boolean) remember.getValue());
            // An empty password sends cpw as null; otherwise Crypto.base64Sha1 of the typed text
            // is sent.
            client.sendCommandAsync(CommandCodec.encode("clientmove", new Pair("clid", own.id), new Pair("cid", channel.id),
                    new Pair("cpw", typed.isEmpty() ? null : Crypto.base64Sha1(typed)), new Pair("return_code", returnCode)));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 2) {
            // The field writes each edit straight back to password.
            VoiceControlPanels.showSettingsItem((String) password.getValue(), new StateSetterLambda(password, (byte) 30),
                    StringResources.stringResource(R.string.channel_password, composer), null, null, true, 0, 0, false, composer, 0, 504);
            AnimationDefaults.checkboxRow(StringResources.stringResource(R.string.channel_password_remember, composer), (Boolean) remember.getValue(),
                    new StateSetterLambda(remember, (byte) 30), composer, 0);
            return Unit.INSTANCE;
        }
        // The buttons lambda is built from the kind 0 prompt, so here this is a kind 0 action and
        // Cancel only closes.
        ConfirmDialogs.button(StringResources.stringResource(R.string.cancel, composer), null, false, null, this, composer, 0, 14);
        ConfirmDialogs.button(StringResources.stringResource(R.string.channel_join, composer), ButtonStyle.PRIMARY, false, null,
                new ChannelPasswordPrompt(state, channel, dialog, password, remember, (byte) 1), composer, 48, 12);
        return Unit.INSTANCE;
    }
}

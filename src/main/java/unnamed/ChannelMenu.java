/*
 * Drives the channel menu and its dialogs from two pieces of state: menu, which the channel list
 * fills with the tapped channel, and dialog, remembered here, which holds either a Pair of action
 * kind and payload or a ChannelUpdate waiting for its password. show picks at most one of the
 * menu, the files view, the editor or the delete confirm from that state, and the menu wins while
 * it is set. Every button builds a new ChannelMenu whose getValue clears the menu and writes the
 * next dialog state, so the flow moves on one tap at a time.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of another channel tapped in the channel list (menu holds the ChannelUpdate) and the
 * dialogs it opens (dialog holds a Pair of the dialog's kind and the channel). As a ValueProvider
 * it is a button's action: kind 0 closes, 1 joins the channel (the own client moves there; for a
 * channel with a password the dialog holds the channel and asks for it, ChannelPasswordPrompt),
 * 2 opens the channel editor, 3 the delete confirm, 4 deletes the channel, 5 opens its files
 * (ChannelFiles). As a
 * ComposableFunction3 kind 7 is the menu's body (edit and delete only with admin), other kinds
 * the dialog's buttons: Cancel, and for kind 3 Delete.
 */
public final class ChannelMenu implements ValueProvider, ComposableFunction3 {
    /**
     * Chooses what getValue does and, in invoke, which body or buttons are drawn.
     */
    public final byte kind;
    public final ChannelUpdate channel;
    public final UiState state;
    public final MutableState menu;
    public final MutableState dialog;
    /**
     * Gates the edit and delete buttons in the kind 7 body; show takes it from
     * state.voice.adminTools.
     */
    public final boolean admin;

    public ChannelMenu(ChannelUpdate channel, UiState state, MutableState menu, MutableState dialog, boolean admin, byte kind) {
        this.kind = kind;
        this.channel = channel;
        this.state = state;
        this.menu = menu;
        this.dialog = dialog;
        this.admin = admin;
    }

    /** The menu or dialog that menu and the remembered dialog state ask for, if any. */
    public static void show(UiState state, List entries, MutableState menu, Composer composer) {
        composer.startReplaceGroup(-1630522374);
        // Remembered at this position; the first read returns the default marker, so an empty
        // state is created once and reused afterwards.
        Object remembered = composer.rememberedValue();
        if (remembered == SharedHolder.defaultStyle) {
            remembered = StateFactoryKt.mutableStateOf(null);
            composer.updateRememberedValue(remembered);
        }
        MutableState dialog = (MutableState) remembered;
        // The remember flag for the password prompt, starting false and kept across prompts at
        // this position.
        Object rememberValue = composer.rememberedValue();
        if (rememberValue == SharedHolder.defaultStyle) {
            rememberValue = StateFactoryKt.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberValue);
        }
        // The prompt is placed first because it alone handles a ChannelUpdate in dialog, which
        // none of the branches below react to.
        ChannelPasswordPrompt.show(state, dialog, (MutableState) rememberValue, composer);
        ChannelUpdate channel = (ChannelUpdate) menu.getValue();
        // A ChannelUpdate in dialog is not a Pair, so open stays null for it.
        Pair open = dialog.getValue() instanceof Pair ? (Pair) dialog.getValue() : null;
        // The order matters: an open menu hides any dialog state, and kinds 5 and 2 are tested
        // before the last branch, which shows the delete confirm for any other Pair; getValue only
        // makes such a Pair for kind 3.
        if (channel != null) {
            composer.startReplaceGroup(-1630522379);
            ChannelMenu close = new ChannelMenu(channel, state, menu, dialog, false, (byte) 0);
            ConfirmDialogs.show(close, channel.getName(), IconsUtil.peopleIcon(), null, 0L, CertificateCleaner.composableLambda(-1630522375, close, composer),
                    CertificateCleaner.composableLambda(-1630522376, new ChannelMenu(channel, state, menu, dialog, state.voice.adminTools, (byte) 7), composer), composer, 0, 24);
            composer.endGroup();
        } else if (open != null && (Byte) open.first == 5) {
            composer.startReplaceGroup(-1630522382);
            ChannelFiles.show((ChannelFiles) open.second, composer);
            composer.endGroup();
        } else if (open != null && (Byte) open.first == 2) {
            composer.startReplaceGroup(-1630522380);
            channel = (ChannelUpdate) open.second;
            List channels = new ArrayList();
            for (Object entry : entries) {
                channels.add(((ChannelItem) entry).node.channel);
            }
            // Permanent wins over semi-permanent, e.g. both flags set gives PERMANENT and neither
            // gives TEMPORARY.
            ChannelType type = channel.isPermanent ? ChannelType.PERMANENT : (channel.isSemiPermanent ? ChannelType.SEMI_PERMANENT : ChannelType.TEMPORARY);
            // The password field starts empty; hasPassword only says that one is set.
            ChannelSettings settings = new ChannelSettings(channel.name, channel.description, type, channel.hasPassword, "", channel.codec, channel.codecQuality,
                    channel.maxClients, channel.parentId, channel.order);
            ModifierHelpers.channelEditor(channel, settings, channels, null, new ChannelActions(channel, null, state, dialog),
                    new ChannelMenu(channel, state, menu, dialog, false, (byte) 3), new ChannelMenu(channel, state, menu, dialog, false, (byte) 0), composer, 0);
            composer.endGroup();
        } else if (open != null) {
            composer.startReplaceGroup(-1630522381);
            channel = (ChannelUpdate) open.second;
            int subs = 0;
            int people = 0;
            // Counts the sub-channels and clients of the channel so the confirm can name what goes
            // with it; both stay 0 when the channel is not in entries.
            for (Object entry : entries) {
                Node node = ((ChannelItem) entry).node;
                if (node.channel.id == channel.id) {
                    subs = node.children.size();
                    people = node.clients.size();
                }
            }
            ChannelMenu close = new ChannelMenu(channel, state, menu, dialog, false, (byte) 0);
            ConfirmDialogs.show(close, channel.getName(), IconsUtil.peopleIcon(), null, 0L,
                    CertificateCleaner.composableLambda(-1630522377, new ChannelMenu(channel, state, menu, dialog, false, (byte) 3), composer),
                    CertificateCleaner.composableLambda(-1630522378, new ChannelDeleteMessage(subs, people), composer), composer, 0, 24);
            composer.endGroup();
        }
        composer.endGroup();
    }

    @Override
    public Object getValue() {
        // Every action first closes the menu, so after a tap at most the dialog remains.
        menu.setValue(null);
        // Kinds 2 and 3 open their dialog and every other kind clears it, which is how kinds 0 and
        // 4 close.
        dialog.setValue(kind == 2 || kind == 3 ? new Pair(kind, channel) : null);
        // A channel with a password goes to the prompt instead of moving; the prompt sends the
        // move itself.
        if (kind == 1 && channel.hasPassword) {
            dialog.setValue(channel);
        } else if (kind == 1) {
            // Moves only when the own client is found in the tree; otherwise the tap just closes
            // the menu.
            ClientInfo own = state.findTreeNode(state.ownId);
            if (own != null) {
                new ClientAction(own, dialog, (byte) 1).invoke(channel.id);
            }
        } else if (kind == 5) {
            dialog.setValue(new Pair(kind, ChannelFiles.open(channel, dialog)));
        } else if (kind == 4) {
            // Force-deletes by channel id; the name is passed alongside.
            AppState.sendAdminCommand(PermissionAction.DELETE_CHANNEL, channel.getName(), "channeldelete", new Pair("cid", channel.id), new Pair("force", 1));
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
        // Kind 7 draws only the menu's actions, with no Cancel of its own.
        if (kind == 7) {
            button(R.string.channel_join, (byte) 1, ButtonStyle.PRIMARY, composer);
            button(R.string.files, (byte) 5, ButtonStyle.PRIMARY, composer);
            if (admin) {
                button(R.string.channel_edit, (byte) 2, ButtonStyle.PRIMARY, composer);
                button(R.string.delete, (byte) 3, ButtonStyle.DANGER, composer);
            }
            return Unit.INSTANCE;
        }
        // Cancel on every dialog is a fresh kind 0 action, which clears both menu and dialog.
        ConfirmDialogs.button(SharedHolder.stringResource(R.string.cancel, composer), null, false, null, new ChannelMenu(channel, state, menu, dialog, false, (byte) 0),
                composer, 0, 14);
        if (kind == 3) {
            button(R.string.delete, (byte) 4, ButtonStyle.DANGER, composer);
        }
        return Unit.INSTANCE;
    }

    private void button(int label, byte action, ButtonStyle style, Composer composer) {
        // The new action copies admin, so buttons built from the menu body keep it.
        ConfirmDialogs.button(SharedHolder.stringResource(label, composer), style, false, null, new ChannelMenu(channel, state, menu, dialog, admin, action),
                composer, 48, 12);
    }
}

/*
 * show remembers the state slots of the call screen in a fixed order and reads the display
 * rotation. It keeps the flattened channel list for as long as the state's tree is unchanged. It
 * then composes CallScreen in a box, with ShareMenu and ServerInfoDialog after it. channelEntries
 * flattens the tree depth first with depths.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.EglBase;

/**
 * The voice page while connected: the call screen for state, with the states of its menus,
 * dialogs, tabs and channel list remembered here, and its channel list built from the state's
 * channel tree.
 */
public final class VoicePanel {
    private VoicePanel() {
    }

    /** A state remembered at this place, starting at initial. */
    private static MutableState remember(Object initial, Composer composer) {
        // Remembered values are positional, so each call takes the next slot;
        // SharedHolder.defaultStyle marks an empty slot.
        Object remembered = composer.rememberedValue();
        if (remembered == SharedHolder.defaultStyle) {
            // initial is used only the first time; a later different initial does not reset the
            // state.
            remembered = StateFactoryKt.mutableStateOf(initial);
            composer.updateRememberedValue(remembered);
        }
        return (MutableState) remembered;
    }

    /** The channels of tree and of their sub-channels, depth first, each with its depth under the root. */
    public static List channelEntries(List tree) {
        ArrayList entries = new ArrayList();
        addEntries(tree, 0, entries);
        return entries;
    }

    private static void addEntries(List nodes, int depth, List entries) {
        for (Object item : nodes) {
            Node node = (Node) item;
            entries.add(new ChannelItem(node, depth));
            // Recursion runs to the depth of the tree; a node's children are listed right after
            // it.
            addEntries(node.children, depth + 1, entries);
        }
    }

    /**
     * The call screen for state inside modifier: serverName names the own server in its server
     * menu of servers, openChat is the chat opened first (null for none), android12 tells that the
     * system is Android 12 or later (the screen is the same either way) and inPictureInPicture
     * shows it for the small window; the screen's back button runs onBack and its settings entry
     * hands the section to onOpenSettings. The rotation of the camera preview is the display's,
     * read through handler's context. A tap on the server's name above the channel list shows the
     * server's information (ServerInfoDialog), whose Edit channels starts editing the channels
     * (new channel, Done), and a new channel's editor is kept in a state of its own.
     */
    public static void show(UiState state, ContextHolder handler, String serverName, ComposeModifier modifier, MessageTarget openChat, List servers, EglBase eglBase,
            boolean android12, boolean inPictureInPicture, ValueProvider onBack, ActionCallback2 onOpenSettings, Composer composer, int changed, int changed1) {
        composer.startReplaceGroup(-1874525530);
        // The order of these calls must stay the same between compositions, or states would read
        // each other's slots.
        MutableState accountMenu = remember(Boolean.FALSE, composer);
        MutableState settingsDialog = remember(Boolean.FALSE, composer);
        MutableState aboutDialog = remember(Boolean.FALSE, composer);
        MutableState chatTab = remember(ChatTab.CHANNELS, composer);
        MutableState statusState = remember(Boolean.FALSE, composer);
        MutableState editingChannels = remember(Boolean.FALSE, composer);
        MutableState selectedChannel = remember(null, composer);
        MutableState channelEditor = remember(null, composer);
        MutableState serverInfo = remember(Boolean.FALSE, composer);
        MutableState moveDialog = remember(null, composer);
        MutableState overlayMenu = remember(null, composer);
        // openChat only seeds the selected chat; changing it later has no effect here.
        MutableState selectedChat = remember(openChat, composer);
        // With no default display the rotation falls back to 0.
        android.view.Display display = handler.context.getSystemService(android.hardware.display.DisplayManager.class).getDisplay(android.view.Display.DEFAULT_DISPLAY);
        // getRotation returns a Surface.ROTATION constant from 0 to 3, so this gives degrees; for
        // example, ROTATION_270 (3) gives 270.
        int rotation = display != null ? display.getRotation() * 90 : 0;
        // The entries are rebuilt only when the tree differs from the one seen last time.
        boolean treeChanged = composer.changed(state.tree);
        Object entries = composer.rememberedValue();
        if (treeChanged || entries == SharedHolder.defaultStyle) {
            entries = channelEntries(state.tree);
            composer.updateRememberedValue(entries);
        }
        // A null modifier fills the available size.
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.topStart, false), modifier == null ? SizeUtil.fillMaxSize(ModifierRoot.INSTANCE) : modifier);
        // editingChannels is passed both as its current value and as the state itself, which
        // screens can set.
        new CallScreen(state, onBack, onOpenSettings, accountMenu, servers, serverName, settingsDialog, aboutDialog, eglBase, rotation, inPictureInPicture, chatTab, statusState,
                (Boolean) editingChannels.getValue(), (List) entries, editingChannels, selectedChannel, channelEditor, serverInfo, moveDialog, overlayMenu, selectedChat)
                .invoke(composer, 6);
        // Composed after CallScreen in the same box, so these are laid over it.
        ShareMenu.show(state, statusState, composer);
        ServerInfoDialog.show(state, serverInfo, editingChannels, handler.context, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }
}

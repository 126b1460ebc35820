/*
 * Builds the call screen's chat pane. privateChat settles which chat is shown, then wraps the
 * callbacks in four ChatViews instances, one per kind, and hands them to ChatLayout to call back.
 * Every instance captures the same resolved target, so in one composition the chips, the sending
 * and the reselection all act on the same chat. The kind byte picks the branch in both invoke
 * methods, and first and second are only cast to what that kind expects.
 */
package unnamed;

import java.util.List;

/**
 * The call screen's chat pane, and, by kind, the blocks it hands to ChatLayout: 0 sends what was
 * written to the chat shown, pictures through onPictures (with the text) and the text through
 * onSend; 1 selects the chat shown again once a message went out; 2 opens the private chat of a
 * message's sender; 3 is the row of chat chips over the messages.
 */
public final class ChatViews implements ComposableLambda, ActionCallback2 {
    /**
     * Picks the branch in both invoke methods. A kind that does not match what first and second
     * hold fails with ClassCastException when invoked.
     */
    public final byte kind;
    public final UiState state;
    public final MessageTarget target;
    /**
     * Kind 0 holds onSend; kinds 1, 2 and 3 hold onSelect.
     */
    public final Object first;
    /**
     * Kind 0 holds onPictures and kind 3 holds onClosePrivate; kinds 1 and 2 hold null.
     */
    public final Object second;

    public ChatViews(byte kind, UiState state, MessageTarget target, Object first, Object second) {
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * The chat of selected (the own channel's when null or gone): a row of chips, the channel's
     * chat first and then each open private chat with its close button, over ChatLayout.
     */
    public static void privateChat(UiState state, MessageTarget selected, ActionCallback2 onSelect, ActionCallback2 onClosePrivate, ComposableLambda onSend,
            ComposableLambda onPictures, ComposeModifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-2063154201);
        MessageTarget target = selected;
        // A private chat is kept only while its tab is still open. Anything else falls back to the
        // own channel, including a ChannelId of some other channel, so a UserIdentity whose tab
        // was closed shows the channel chat.
        if (!(target instanceof UserIdentity) || !hasTab(state, ((UserIdentity) target).uid)) {
            target = new ChannelId(state.ownChannel);
        }
        ChatViews send = new ChatViews((byte) 0, state, target, onSend, onPictures);
        ChatViews sent = new ChatViews((byte) 1, state, target, onSelect, null);
        ChatViews sender = new ChatViews((byte) 2, state, target, onSelect, null);
        // Only the chips go through composableLambda, because they compose UI; the other three are
        // plain callbacks.
        TrackedComposable header = CertificateCleaner.composableLambda(-2063153011, new ChatViews((byte) 3, state, target, onSelect, onClosePrivate), composer);
        ChatScreenKt.ChatLayout(state, target, sender, sent, send, header, modifier, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * Scans the open private tabs linearly by uid; an empty list gives false.
     */
    private static boolean hasTab(UiState state, String uid) {
        for (Object tab : state.privateTabs) {
            if (((ChannelEntry) tab).value.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** Kind 1: the text just sent; kind 2: the sender of a message, a ClientInfo. */
    @Override
    public Object invoke(Object arg) {
        ActionCallback2 onSelect = (ActionCallback2) first;
        if (kind == 2) {
            // The private chat is keyed by the sender's uniqueId, the same uid that hasTab and the
            // chips compare.
            onSelect.invoke(new UserIdentity(((ClientInfo) arg).uniqueId));
        } else {
            onSelect.invoke(target);
        }
        return Unit.INSTANCE;
    }

    /** Kind 0: the text and the pictures to send; kind 3: the chips, with the composer. */
    @Override
    public Object invoke(Object arg1, Object arg2) {
        if (kind == 0) {
            String text = (String) arg1;
            List pictures = (List) arg2;
            // Any picture takes precedence and carries the text along, and onSend is then not
            // called. An empty text with no pictures sends nothing.
            if (!pictures.isEmpty()) {
                ((ComposableLambda) second).invoke(pictures, text);
            } else if (text.length() > 0) {
                ((ComposableLambda) first).invoke(target, text);
            }
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // When the composer reports it need not run, the group is skipped and the chips composed
        // before stay.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Opens a full-width row spaced 6 apart; endNode at the end of the method closes it.
        ScreenParts.startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(6.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0),
                SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F));
        ChannelId channel = new ChannelId(state.ownChannel);
        String channelName = state.getOwnChannelName();
        // The channel chip is marked selected when target equals the own channel. Tapping it hands
        // that ChannelId to onSelect through ScreenParts kind 1.
        TabBarContent.badge(channelName, target.equals(channel), ModifierRoot.INSTANCE, new ScreenParts((byte) 1, first, channel), composer);
        for (Object item : state.privateTabs) {
            String uid = ((ChannelEntry) item).value;
            // Keying the group by uid lets each chip's state move with its tab as tabs open or
            // close.
            composer.startMovableGroup(-2063150377, uid);
            UserIdentity person = new UserIdentity(uid);
            ClientInfo client = ComposerUtils.findClientByUid(state.tree, uid);
            // The label falls back to the raw uid when the person is no longer found in the tree.
            TabBarContent.badge(client != null ? client.nickname : uid, target.equals(person), ModifierRoot.INSTANCE, new ScreenParts((byte) 1, first, person), composer);
            // The close button passes the plain uid string, not a UserIdentity, to onClosePrivate.
            Button.compactIconButton(new ScreenParts((byte) 1, second, uid), null, true, null, null, ScreenParts.closeIcon, composer, 0, 0);
            composer.endMovableGroup();
        }
        composer.endNode();
        return Unit.INSTANCE;
    }
}

/*
 * Serves as the restart lambda of AnimationDefaults.chatPanel. It holds the five arguments and the
 * changed flags of one call, and invoking it repeats that call with the composer it is given.
 */
package unnamed;

/**
 * Composes the chat panel again with the arguments of its last call.
 */
public final class ChatPanelLambda implements ComposableLambda {
    public final AccountInfo chatInfo;
    public final boolean sending;
    public final int resetKey;
    public final ValueProvider onItemClick;
    public final ActionCallback2 onSend;
    public final int changed;

    public ChatPanelLambda(AccountInfo chatInfo, boolean sending, int resetKey, ValueProvider onItemClick, ActionCallback2 onSend, int changed) {
        this.chatInfo = chatInfo;
        this.sending = sending;
        this.resetKey = resetKey;
        this.onItemClick = onItemClick;
        this.onSend = onSend;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 is set in the stored flags. In the composables shown here, bit 0 is what gets
        // passed to shouldExecute as its first argument.
        AnimationDefaults.chatPanel(chatInfo, sending, resetKey, onItemClick, onSend, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

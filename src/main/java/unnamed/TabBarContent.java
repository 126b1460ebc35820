/*
 * Composes, when not skipped, a full-width row of two badge tabs from the chatTab state. Each
 * tab's click handler is remembered in the composer and built from chatTab and its own tab. badge
 * is public, so other rows of choices can reuse the same look.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * The call screen's tab bar: a tab for the channel list and one for the chats, the selected one
 * highlighted; a tap on a tab selects it. The chats tab carries a dot while a chat that can still
 * be written to has unread messages (hasActiveChat) and the tab is not open.
 */
public final class TabBarContent implements ComposableLambda {
    public final boolean hasActiveChat;
    public final MutableState chatTab;

    public TabBarContent(boolean hasActiveChat, MutableState chatTab) {
        this.hasActiveChat = hasActiveChat;
        this.chatTab = chatTab;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Reading chatTab here makes this block recompose when the selected tab changes.
        ChatTab selected = (ChatTab) chatTab.getValue();
        ScreenParts.startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0),
                SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F));
        String messages = StringResources.stringResource(R.string.notification_messages, composer);
        tab(StringResources.stringResource(R.string.info_channels, composer), ChatTab.CHANNELS, selected, composer);
        // Example: an unread active chat while Channels is open labels the tab with messages, then
        // a space and a bullet.
        tab(hasActiveChat && selected != ChatTab.CHAT ? messages + " \u2022" : messages, ChatTab.CHAT, selected, composer);
        composer.endNode();
        return Unit.INSTANCE;
    }

    private void tab(String label, ChatTab tab, ChatTab selected, Composer composer) {
        // This remember is unkeyed: the two tab calls use successive slots, so their order must
        // not change or the handlers swap.
        Object onClick = composer.rememberedValue();
        // The marker means the slot is empty, as on first composition; the new handler is stored
        // and reused afterwards.
        if (onClick == SharedHolder.defaultStyle) {
            onClick = new ScreenParts((byte) 4, chatTab, tab);
            composer.updateRememberedValue(onClick);
        }
        badge(label, tab == selected, new FloatBooleanElement(1.0F, true), (ValueProvider) onClick, composer);
    }

    /**
     * A text badge of a row of choices: always tappable (showTextBadge's flag is its enabled
     * state), the selected one ringed in the title colour.
     */
    public static void badge(String text, boolean selected, ComposeModifier modifier, ValueProvider onClick, Composer composer) {
        // Both branches add 2 dp of padding, so a badge keeps its size when it becomes selected;
        // only the rounded fill is added.
        ComposeModifier ring = selected ? PaddingModifiers.paddingXY(BackgroundModifiers.background(modifier, ThemeColors.title, CornerShapes.rounded(20.0F)), 2.0F, 2.0F)
                : PaddingModifiers.paddingXY(modifier, 2.0F, 2.0F);
        VoiceControlPanels.showTextBadge(text, true, ring, onClick, composer, 0, 0);
    }
}

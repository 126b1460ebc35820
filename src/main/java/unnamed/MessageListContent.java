/*
 * As an ActionCallback2 it fills a lazy list with one item per message, drawn by the four-argument
 * invoke, and, while sending is true, one ellipsis row drawn by the three-argument invoke. Each
 * bubble is a full-width box aligned to the end for outgoing messages and to the start otherwise.
 * It holds a column with the sender's name for incoming messages and the text below it.
 */
package unnamed;

/**
 * The rows of a chat's message list: one bubble per message, the own ones at the end side in the
 * accent colour and the others at the start with the sender's name above, and while a message is
 * being sent a last row with an ellipsis. A tap on a bubble runs onItemClick. As a
 * ComposableFunction4 it is the bubble of message index, as a ComposableFunction3 the ellipsis.
 */
public final class MessageListContent implements ActionCallback2, ComposableFunction3, ComposableFunction4 {
    public final AccountInfo chatInfo;
    public final boolean sending;
    public final ValueProvider onItemClick;

    public MessageListContent(AccountInfo chatInfo, boolean sending, ValueProvider onItemClick) {
        this.chatInfo = chatInfo;
        this.sending = sending;
        this.onItemClick = onItemClick;
    }

    @Override
    public Object invoke(Object scope) {
        LazyListScope list = (LazyListScope) scope;
        // Passes this object as the item content, so n is called with each index from 0 to size -
        // 1.
        list.items(chatInfo.messages.size(), null, null, this);
        if (sending) {
            // The ellipsis row is added after all the messages, so it always comes last.
            LazyListScope.addItem(list, this, 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        ComposeComponents.RenderText("\u2026", null, ThemeColors.textMuted, UnitUtil.fromInt(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composerArg, 0, 0, 262122);
        return Unit.INSTANCE;
    }

    @Override
    public Object n(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ChatMessage message = (ChatMessage) chatInfo.messages.get((Integer) indexArg);
        ModifierRoot root = ModifierRoot.INSTANCE;
        // The outer box fills the width and aligns its child to the top end for outgoing messages
        // and to the top start otherwise.
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(message.outgoing ? AppUtil.topEnd : AppUtil.topStart, false), SizeUtil.fillMaxWidth(root, 1.0F));
        Shape shape = Shapes.rounded(12.0F);
        // The modifiers run clip, then background, then clickable, then padding, so the coloured,
        // tappable area follows the rounded shape and the padding insets only the texts. Every
        // bubble gets the same onItemClick, which is not given the index.
        ComposeModifier bubble = UiTokens.paddingSymmetric(EffectsUtil.clickable(Controls.background(FloatMath.clip(root, shape), message.outgoing ? ThemeColors.accentColor
                : ThemeColors.surface, shape), true, null, onItemClick, 0), 12.0F, 8.0F);
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(2.0F, null), AppUtil.start, composer, 6), bubble);
        // Different group keys for outgoing and incoming messages keep the optional sender line in
        // its own replaceable group, which the endGroup below closes on both paths.
        composer.startReplaceGroup(message.outgoing ? -918274051 : -918274050);
        if (!message.outgoing) {
            ComposeComponents.RenderText(message.sender, null, ThemeColors.textMuted, UnitUtil.fromInt(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        }
        composer.endGroup();
        ComposeComponents.RenderText(message.text, null, ThemeColors.textPrimary, UnitUtil.fromInt(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        // The two endNode calls close the column and then the box, matching the two startNode
        // calls in reverse order.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}

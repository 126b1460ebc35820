/*
 * Builds the alert dialog's body as a composable lambda. alertDialog captures its parameters in a
 * new DialogsImpl and passes it to ModifierNodeKt.dialog as the window content. invoke then emits
 * a padded column holding the icon, the text and a button row.
 */
package unnamed;

/**
 * The alert dialog: a card of containerColor in shape holding the icon (in iconColor), the text
 * (in textColor) and the buttons in a row at the end, dismissButton before confirmButton. As a
 * lambda it is the dialog's content.
 */
public final class DialogsImpl implements ComposableLambda {
    public final TrackedComposable confirmButton;
    public final ComposeModifier modifier;
    public final ComposableLambda dismissButton;
    public final ComposableLambda icon;
    public final ComposableLambda text;
    public final Shape shape;
    public final long containerColor;
    public final long iconColor;
    public final long textColor;

    public DialogsImpl(TrackedComposable confirmButton, ComposeModifier modifier, ComposableLambda dismissButton, ComposableLambda icon, ComposableLambda text, Shape shape, long containerColor, long iconColor, long textColor) {
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.textColor = textColor;
    }

    /** Shows the dialog while this call stays in the composition; titleColor has no title to colour. */
    public static void alertDialog(ValueProvider onDismiss, TrackedComposable confirmButton, ComposeModifier modifier, ComposableLambda dismissButton, ComposableLambda icon, ComposableLambda text, Shape shape, long containerColor, long iconColor,
            long titleColor, long textColor, DialogOptions properties, Composer composer, int changed, int defaults) {
        // changed & 0xe keeps only the change bits of the first parameter, onDismiss, which is
        // also the dialog call's first parameter.
        ModifierNodeKt.dialog(onDismiss, properties, new DialogsImpl(confirmButton, modifier, dismissButton, icon, text, shape, containerColor, iconColor, textColor), composer, changed & 0xe);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ModifierRoot root = ModifierRoot.INSTANCE;
        // The modifiers apply in order: full width, then the coloured shape background, then 24 dp
        // of padding inside it. The content therefore sits 24 dp in from the card's edge.
        ComposeModifier card = UiTokens.paddingAll(Controls.background(SizeUtil.fillMaxWidth(modifier, 1.0F), containerColor, shape), 24.0F);
        // The column places its children 16 dp apart, aligned to the start.
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(16.0F, null), AppUtil.start, composer, 6), card);
        // Icon and text each get their own content colour, provided only around their own content.
        withColor(icon, iconColor, composer);
        withColor(text, textColor, composer);
        // The button row places buttons 8 dp apart, vertically centred, and is as wide as the
        // card.
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 2)), AppUtil.centerVertically, composer, 54), SizeUtil.fillMaxWidth(root, 1.0F));
        if (dismissButton != null) {
            dismissButton.invoke(composer, 0);
        }
        confirmButton.invoke(composer, 0);
        // This endNode closes the button row, and the next closes the column.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }

    /** Composes content, when there is one, with color as its content colour. */
    private static void withColor(ComposableLambda content, long color, Composer composer) {
        if (content != null) {
            // The provider scope ends right after content, so the colour does not reach later
            // siblings.
            composer.startProvider(ContentColors.LocalContentColor.provides(new ColorValue(color)));
            content.invoke(composer, 0);
            composer.endProvider();
        }
    }
}

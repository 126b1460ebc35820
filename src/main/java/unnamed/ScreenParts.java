/*
 * Groups small compose pieces of the call screen in one class, where each lambda interface method
 * serves one kind. The one-argument invoke returns the system insets (kind 0); getValue performs a
 * click, either setting a state (kind 4) or calling a callback with a value (kind 1); the
 * two-argument invoke draws the close icon (kind 2). pokeList builds a column of cards, each a row
 * that holds a text column and a close button. Every layout node is opened with startLayout and
 * closed with endNode in reverse order.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.List;

/**
 * Parts of the call screen, and the small blocks they need, chosen by kind: 0 maps a view's
 * InsetsHolder to the insets of its system bars (SYSTEM_BARS); 1 is the close button of a poke,
 * which tells onDismiss (first) the poke's id (second); 2 draws that button's cross; 4 is a click
 * that sets the state first to the value second.
 */
public final class ScreenParts implements ActionCallback2, ValueProvider, ComposableLambda {
    /** The insets of the status, navigation and caption bars. */
    public static final ScreenParts SYSTEM_BARS = new ScreenParts((byte) 0, null, null);
    /**
     * Shared instance passed as the icon content of every close button.
     */
    static final ScreenParts closeIcon = new ScreenParts((byte) 2, null, null);

    public final byte kind;
    public final Object first;
    public final Object second;

    public ScreenParts(byte kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Pads modifier's content by the insets insets picks from the view's InsetsHolder. */
    public static ComposeModifier applyInsets(ComposeModifier modifier, ActionCallback2 insets) {
        return modifier.then(new InsetsElement(insets));
    }

    /**
     * The pokes received, newest last, each on a card with who poked and the message, and a close
     * button that hands the poke's id to onDismiss.
     */
    public static void pokeList(List pokes, ActionCallback2 onDismiss, ComposeModifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1456250118);
        // Outer column: children spaced 8 apart and centred horizontally; the endNode after the
        // loop closes it.
        startLayout(composer, ColumnUtil.columnPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), AppUtil.centerHorizontally, composer, 0), modifier);
        for (int i = 0; i < pokes.size(); i++) {
            Poke poke = (Poke) pokes.get(i);
            // A movable group keyed by the poke's id keeps each card's state with its poke when
            // the list reorders or shrinks.
            composer.startMovableGroup(-1456249540, poke.id);
            // Card is 90% of the width on a rounded panel background with corner 14, padded by 12
            // and 6.
            ComposeModifier card = UiTokens.paddingSymmetric(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 0.9F),
                    ThemeColors.panel, Shapes.rounded(14.0F)), 12.0F, 6.0F);
            // Row holding the texts and the close button, its children at vertical bias 0, spaced
            // 8 apart.
            startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0), card);
            // Inner column for the sender line and the message, aligned to start.
            startLayout(composer, ColumnUtil.columnPolicy(CertificateCleaner.columnTop, AppUtil.start, composer, 0), new FloatBooleanElement(1.0F, true));
            text(StringResources.format(R.string.poked_you, new Object[] {poke.sender}, composer), ThemeColors.accentColor, 14, composer);
            // An empty message adds no line, so the card shows only the sender line.
            if (poke.message.length() > 0) {
                text(poke.message, ThemeColors.textPrimary, 15, composer);
            }
            // Closes the inner text column; the next endNode closes the row, so the close button
            // sits beside the texts.
            composer.endNode();
            // Kind 1 binds onDismiss to this poke's id, so a click dismisses exactly this poke.
            Button.iconButton(new ScreenParts((byte) 1, onDismiss, poke.id), null, true, null, null, closeIcon, composer, 0, 0);
            composer.endNode();
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** A line of text in color and size sp. */
    static void text(String text, long color, int sp, Composer composer) {
        ComposeComponents.RenderText(text, ModifierRoot.INSTANCE, color, TextUnits.sp(sp), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262120);
    }

    /** Opens a layout node of policy and modifier; the caller closes it with endNode. */
    static void startLayout(Composer composer, Object policy, ComposeModifier modifier) {
        // Key hash, locals and modifier are read before startNode, from the group the node is
        // about to open in.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, modifier);
        composer.startNode();
        // A new node is made only while inserting; on recomposition the existing node is reused
        // and the setters below update it.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // Each setter applies its value to the node just opened, in the same order on insert and
        // on update.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
    }

    @Override
    public Object invoke(Object holder) {
        // Used by kind 0: reads the system bar insets kept for the view.
        return ((InsetsHolder) holder).systemInsets;
    }

    @Override
    public Object getValue() {
        // Kind 4 sets the state; every other kind takes the callback branch, which for kind 1
        // calls onDismiss with the poke's id.
        if (kind == 4) {
            ((MutableState) first).setValue(second);
            return Unit.INSTANCE;
        }
        return ((ActionCallback2) first).invoke(second);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the composer reports nothing to redo, the whole icon group is skipped; otherwise it
        // draws the close icon at size 18 in the muted colour.
        if (composer.shouldExecute((Integer) changedArg & 1, ((Integer) changedArg & 3) != 2)) {
            IconButtons.icon(IconsUtil.closeIcon(), null, SizeModifiers.size(ModifierRoot.INSTANCE, 18.0F), ThemeColors.textMuted, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

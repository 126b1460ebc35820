/*
 * Holds one composable function, which emits a segment as a row node. Its modifier chain builds
 * the shape, fill, border, click handling and padding. The icon and label are then emitted as
 * children, each under a content colour chosen by state. Its group starts and ends must stay
 * balanced, in this order, for the composer.
 */
package unnamed;

/**
 * One segment of a row of segmented buttons.
 */
public final class SegmentedButtons {
    private SegmentedButtons() {
    }

    /**
     * A segment taking an equal share of its row, outlined, filled with the indicator colour while
     * selected: the icon (left out while not selected, or when hideIcon) before the label, both in
     * the colour colors gives for the segment's state; a tap runs onClick unless disabled.
     */
    public static void SegmentedButton(RowContentScope scope, boolean selected, ValueProvider onClick, TrackedComposable icon, ComposeModifier modifier, boolean disabled,
            TrackedComposable label, boolean hideIcon, SegmentedButtonColors colors, Composer composer, int changed) {
        // Paired with endReplaceGroup at the end; the key tells this call's group apart from other
        // groups.
        composer.startReplaceGroup(-1532441807);
        Shape shape = Shapes.rounded(10.0F);
        // A null modifier falls back to ModifierRoot.INSTANCE.
        ComposeModifier base = (modifier == null ? ModifierRoot.INSTANCE : modifier).then(new FloatBooleanElement(1.0F, true));
        long fill = selected ? colors.indicatorColor : ColorValue.transparent;
        // The order matters: the chain clips to the shape and fills, then adds a 1.0F border, then
        // click handling, which is switched off when disabled.
        ComposeModifier cell = EffectsUtil.clickable(ShapeModifiers.border(Controls.background(FloatMath.clip(base, shape), fill, shape), 1.0F, colors.unselectedIconColor, shape),
                !disabled, null, onClick, 0);
        // Children are placed 6.0F apart and centred vertically, inside padding of 12.0F and 8.0F.
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(6.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54),
                UiTokens.paddingSymmetric(cell, 12.0F, 8.0F));
        // Disabled is checked first: a disabled, selected segment uses disabledIconColor, not
        // selectedIconColor.
        long iconColor = disabled ? colors.disabledIconColor : selected ? colors.selectedIconColor : colors.unselectedIconColor;
        long textColor = disabled ? colors.disabledTextColor : selected ? colors.selectedTextColor : colors.unselectedTextColor;
        // Example: selected with hideIcon false shows the icon, while an unselected segment never
        // shows it.
        if (selected && !hideIcon) {
            composer.startReplaceGroup(-1532301553);
            composer.startProvider(ContentColors.LocalContentColor.provides(new ColorValue(iconColor)));
            icon.invoke(composer, 0);
            composer.endProvider();
        } else {
            // The empty branch opens a group with its own key, so the two shapes of this group
            // stay apart; the shared endGroup closes either one.
            composer.startReplaceGroup(-1532254920);
        }
        composer.endGroup();
        // The label is always emitted, under the colour for its state.
        composer.startProvider(ContentColors.LocalContentColor.provides(new ColorValue(textColor)));
        label.invoke(composer, 0);
        composer.endProvider();
        composer.endNode();
        composer.endReplaceGroup();
    }
}

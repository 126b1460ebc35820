/*
 * Shows a dropdown as a popup. dropdownMenu builds the card modifier and makes two SwitchControl
 * objects: a kind 0 one given to PopupContent as its position provider, and a kind 1 one wrapped
 * as the popup's composable body. Both carry the offset in dp and the density read during
 * composition, so calculatePosition can turn dp into pixels without a composer. Nothing is
 * composed while the menu is collapsed.
 */
package unnamed;

/**
 * The dropdown menu, and, by kind, the blocks it is made of: 0 places the menu's window under its
 * anchor, moved by offset (dp as two packed floats, see DrawScope.pack) and kept inside the
 * window; 1 is the menu's card, which composes the items (content) in a column.
 */
public final class SwitchControl implements PositionProvider, ComposableLambda {
    public final byte kind;
    public final long offset;
    public final float density;
    public final ComposeModifier card;
    public final TrackedComposable content;

    public SwitchControl(byte kind, long offset, float density, ComposeModifier card, TrackedComposable content) {
        this.kind = kind;
        this.offset = offset;
        this.density = density;
        this.card = card;
        this.content = content;
    }

    /**
     * While expanded, shows content in a popup under the layout this is called in: a card of
     * shape filled with containerColor and edged by border, with 8 dp above and below the items.
     * A touch outside or the back key calls onDismiss. modifier, scrollState, properties and
     * tonalElevation take their defaults when null or 0.
     */
    public static void dropdownMenu(boolean expanded, ValueProvider onDismiss, ComposeModifier modifier, long offset, Object scrollState, Object properties, Shape shape,
            long containerColor, float tonalElevation, BorderState border, TrackedComposable content, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1702361130);
        if (expanded) {
            // Density is read here, during composition, because calculatePosition later gets no
            // composer to read it from.
            Density density = (Density) composer.consume(ModifierKeys.localDensity);
            ComposeModifier base = modifier != null ? modifier : ModifierRoot.INSTANCE;
            ComposeModifier card = BackgroundModifiers.background(base, containerColor, shape);
            // When a border is given, it uses the same shape as the background; the padding is
            // added last in the chain.
            if (border != null) {
                card = ShapeModifiers.border(card, border.width, border.brush.value, shape);
            }
            card = UiTokens.paddingSymmetric(card, 0.0F, 8.0F);
            SwitchControl menu = new SwitchControl((byte) 1, offset, density.getDensity(), card, content);
            PopupUtils.PopupContent(new SwitchControl((byte) 0, offset, density.getDensity(), null, null), onDismiss, new DialogOptions(3),
                    CertificateCleaner.composableLambda(-1702360085, menu, composer), composer, 0, 0);
        }
        composer.endReplaceGroup();
    }

    @Override
    public long calculatePosition(long anchorPosition, long anchorSize, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        // Turns the dp offset into whole pixels. Example: an x offset of 4 dp at density 2.5 gives
        // dx 10.
        int dx = Math.round(DrawScope.unpackX(offset) * density);
        int dy = Math.round(DrawScope.unpackY(offset) * density);
        int width = IntOffsets.x(popupContentSize);
        int height = IntOffsets.y(popupContentSize);
        // In right-to-left layouts, the menu's right edge lines up with the anchor's right edge
        // and dx moves it leftward.
        int x = layoutDirection == LayoutDirection.Rtl
                ? IntOffsets.x(anchorPosition) + IntOffsets.x(anchorSize) - width - dx
                : IntOffsets.x(anchorPosition) + dx;
        int y = IntOffsets.y(anchorPosition) + IntOffsets.y(anchorSize) + dy;
        // Off the bottom, the menu opens above its anchor instead.
        if (y + height > IntOffsets.y(windowSize)) {
            // Example: anchor at y 200 and 40 high, menu 300 high, dy 8, window 500 high: 548
            // overflows, so y becomes 200 - 300 - 8 = -108, which the clamp below raises to 0.
            y = IntOffsets.y(anchorPosition) - height - dy;
        }
        // Clamps the menu into the window; because max is applied after min, a menu wider or
        // taller than the window ends up at 0 on that axis.
        x = Math.max(0, Math.min(x, IntOffsets.x(windowSize) - width));
        y = Math.max(0, Math.min(y, IntOffsets.y(windowSize) - height));
        return IntOffsets.pack(x, y);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips recomposition when the composer reports nothing to do, jumping to the group's end.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Lays the items out in a column at the top and start, inside the card modifier, then
        // closes that node.
        ScreenParts.startLayout(composer, ColumnUtil.columnPolicy(CertificateCleaner.columnTop, AppUtil.start, composer, 0), card);
        content.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
        composer.endNode();
        return Unit.INSTANCE;
    }
}

/*
 * The window content of a modal bottom sheet and the state changes its gestures cause. invoke
 * composes a full-size box that holds a clickable scrim and a column for the sheet; the column is
 * offset down by dragOffset. SheetDrag calls drag while a pointer moves and settle when it lifts.
 * Both write the controller's offset into dragOffset, which the next composition reads. getValue
 * is the one dismiss path, shared by the scrim click and by settle.
 */
package unnamed;

/**
 * The window content of a modal bottom sheet (ContentLayout.layout): the scrim, and on it the sheet
 * at the bottom, moved down by dragOffset dp while it is dragged. As a ValueProvider it is the
 * sheet's dismiss: the sheet state goes to Hidden and onDismissRequest runs.
 */
public final class SheetWindow implements ComposableLambda, ValueProvider {
    /** How far, in dp, the sheet is dragged down at its Hidden anchor; a drag past half of it dismisses. */
    public static final float DISMISS_DISTANCE = 160.0F;

    public final ValueProvider onDismissRequest;
    public final ComposeModifier modifier;
    public final DragSheetState sheetState;
    public final float sheetMaxWidth;
    public final boolean gesturesEnabled;
    public final IntAlignment alignment;
    public final long containerColor;
    public final long contentColor;
    public final long scrimColor;
    public final TrackedComposable dragHandle;
    public final ComposableLambda windowInsets;
    public final DialogOptions properties;
    public final TrackedComposable content;
    /**
     * Shared by drag, settle, getValue and invoke: it is written as the sheet moves and read by
     * invoke to offset the sheet.
     */
    public final FloatParcelable dragOffset;

    public SheetWindow(ValueProvider onDismissRequest, ComposeModifier modifier, DragSheetState sheetState, float sheetMaxWidth, boolean gesturesEnabled, IntAlignment alignment,
            long containerColor, long contentColor, long scrimColor, TrackedComposable dragHandle, ComposableLambda windowInsets, DialogOptions properties, TrackedComposable content,
            FloatParcelable dragOffset) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = sheetMaxWidth;
        this.gesturesEnabled = gesturesEnabled;
        this.alignment = alignment;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.windowInsets = windowInsets;
        this.properties = properties;
        this.content = content;
        this.dragOffset = dragOffset;
    }

    /** Moves the sheet delta dp along its drag, within its anchors. */
    void drag(float delta) {
        b5 controller = sheetState.controller;
        // offsetAfter is applied to the stored offset, so each call adds to the last one, and the
        // result goes into dragOffset so the next composition draws the sheet there.
        controller.offset = controller.offsetAfter(delta);
        dragOffset.setFloatValue(controller.offset);
    }

    /** Ends a drag at the anchor closest to where the sheet is: Hidden dismisses it, else it goes back up. */
    void settle() {
        b5 controller = sheetState.controller;
        // offsetAfter(0) gives the current offset as the controller computes it, without moving it
        // further.
        if (controller.anchors.closestAnchor(controller.offsetAfter(0.0F)) == SheetValue.Hidden) {
            // Dragging to Hidden ends the same way as a scrim tap: through getValue.
            getValue();
        } else {
            controller.snapTo(SheetValue.Expanded);
            // The offset is cleared so the sheet is drawn back at rest and not where the finger
            // left it.
            dragOffset.setFloatValue(0.0F);
        }
    }

    @Override
    public Object getValue() {
        // The state is set to Hidden and the offset cleared before onDismissRequest runs, so the
        // callback already sees a hidden sheet.
        sheetState.controller.snapTo(SheetValue.Hidden);
        dragOffset.setFloatValue(0.0F);
        onDismissRequest.getValue();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ModifierRoot root = ModifierRoot.INSTANCE;
        // Pixels per dp, used below to turn the window insets into dp and handed to SheetDrag for
        // its moves.
        float density = ((Density) composer.consume(ModifierKeys.localDensity)).getDensity();
        InsetsValues insets = (InsetsValues) windowInsets.invoke(composer, 0);
        // Kind 0 centers the sheet, kind 1 puts it at the start, and any other kind puts it at the
        // end, always at the bottom.
        Alignment place = alignment.kind == 0 ? AppUtil.bottomCenter : alignment.kind == 1 ? AppUtil.bottomStart : AppUtil.bottomEnd;
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(place, false), SizeModifiers.fillMaxSize(root));
        // The scrim fills the box behind the sheet. This object is its click action, which is
        // passed together with properties.dismissOnClickOutside.
        Spacers.spacer(composer, EffectsUtil.clickable(Backgrounds.background(SizeModifiers.fillMaxSize(root), scrimColor), properties.dismissOnClickOutside, null, this, 0));
        // A null modifier falls back to the empty chain.
        ComposeModifier sheet = modifier == null ? root : modifier;
        // NaN means no width cap, so no size element is added.
        if (!Float.isNaN(sheetMaxWidth)) {
            // at most sheetMaxWidth wide; the other bounds stay as they come
            sheet = sheet.then(new FixedSizeElement(0.0F, 0.0F, sheetMaxWidth, 0.0F, 11));
        }
        // The width is filled before the drag offset is applied, so the whole sheet moves down
        // together.
        sheet = AnimationUtils.offset(SizeModifiers.fillMaxWidth(sheet, 1.0F), dragOffset.getFloatValue());
        if (gesturesEnabled) {
            // Keyed on sheetState, and added only when gestures are enabled; without it the sheet
            // cannot be dragged.
            sheet = PointerInputs.pointerInput(sheet, sheetState, new SheetDrag(this, density));
        }
        Shape shape = Shapes.rounded(28.0F);
        // The background and the clip share the 28 dp rounded shape. The insets are converted from
        // pixels to dp, with no top padding: a bottom inset of 63 px at density 2.625 gives 24 dp.
        sheet = UiTokens.paddingEdges(FloatMath.clip(BackgroundModifiers.background(sheet, containerColor, shape), shape),
                insets.left / density, 0.0F, insets.right / density, insets.bottom / density, 0);
        // The sheet is a column with no spacing between its children and each child centered
        // horizontally.
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(0.0F, null), AppUtil.centerHorizontally, composer, 6), sheet);
        // Everything inside, the drag handle and the content, reads contentColor as its content
        // color.
        composer.startProvider(ContentColors.LocalContentColor.provides(new ColorValue(contentColor)));
        if (dragHandle != null) {
            // The two branches use different group keys, so switching between having a handle and
            // having none does not reuse the other branch's slots.
            composer.startReplaceGroup(-1689204542);
            dragHandle.invoke(composer, 0);
        } else {
            composer.startReplaceGroup(-1689204543);
        }
        composer.endGroup();
        // The content is composed in column scope, after the optional drag handle.
        content.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
        composer.endProvider();
        // The two endNode calls close the column first and then the box, in reverse order of the
        // startNode calls.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}

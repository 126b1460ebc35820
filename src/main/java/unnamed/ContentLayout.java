/*
 * Composable containers that draw content over a shaped, shadowed surface and a modal bottom sheet
 * hosted in a dialog window. Each function opens a restart group and stores a block holding its
 * arguments so that it can be recomposed.
 */
package unnamed;

/**
 * Surface-like containers: content in a box drawn on a shaped, shadowed background.
 */
public class ContentLayout {

    protected ContentLayout() {
    }

    /**
     * content in a top-start box clipped to shape and filled with color, with a shadow of
     * elevation dp under it and contentColor as the content colour; the interactions of source
     * reach the surface.
     */
    public static final void Content(TransitionState source, ComposeModifier modifier, float elevation, Shape shape, long color, long contentColor,
            TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(-1131243150);
        // The shadow is applied first, so it follows the outline of shape around the whole
        // surface; a null modifier starts from ModifierRoot.
        ComposeModifier shadowed = Shadows.shadow(modifier == null ? ModifierRoot.INSTANCE : modifier, elevation, shape, 0L, 0L, 24);
        // The background is drawn with shape and then clipped to it, and optionalModifier adds the
        // interactions of source as the outermost step.
        ComposeModifier surface = AnimationDefaults.optionalModifier(FloatMath.clip(BackgroundModifiers.background(shadowed, color, shape), shape), true, source);
        // The provider is opened before the node and closed after it, so contentColor reaches only
        // what content emits inside the box.
        composer.startProvider(ContentColors.LocalContentColor.provides(new ColorValue(contentColor)));
        ConfirmDialogs.startNode(composer, BoxUtil.emptyBox, surface);
        content.invoke(composer, 6);
        composer.endNode();
        composer.endProvider();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's modifier, not the shadowed one, so the surface
            // chain is rebuilt on each rerun.
            scope.updateScope = new ContentRenderer(source, modifier, elevation, shape, color, contentColor, content, changed);
        }
    }

    /**
     * A modal bottom sheet: content (a column under dragHandle, when there is one) on a sheet of
     * containerColor and contentColor with rounded corners, at most sheetMaxWidth dp wide (NaN: no
     * bound) and placed across by alignment, at the bottom of a window whose rest is scrimColor.
     * The window follows properties: back, and a tap on the scrim when properties allow it, hide
     * sheetState and run onDismissRequest, and so does dragging the sheet down far enough while
     * gesturesEnabled. windowInsets gives the window insets (InsetsValues, in pixels) that the
     * content keeps clear of at the sides and the bottom. The sheet opens expanded.
     */
    public static final void layout(ValueProvider onDismissRequest, ComposeModifier modifier, DragSheetState sheetState, float sheetMaxWidth, boolean gesturesEnabled,
            IntAlignment alignment, long containerColor, long contentColor, long scrimColor, TrackedComposable dragHandle, ComposableLambda windowInsets,
            DialogOptions properties, TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(-1689204541);
        Object remembered = composer.rememberedValue();
        // The FloatParcelable starting at 0 is made once per place in the composition and handed
        // to every SheetWindow, so its value outlives recompositions.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new FloatParcelable(0.0F);
            composer.updateRememberedValue(remembered);
        }
        // Anchors are installed only while the controller has none: Expanded at 0 and Hidden at
        // DISMISS_DISTANCE, with Expanded as the current value. Later compositions leave the
        // controller's anchors as they are.
        if (sheetState.controller.anchors.anchors.isEmpty()) {
            java.util.LinkedHashMap anchors = new java.util.LinkedHashMap();
            anchors.put(SheetValue.Expanded, 0.0F);
            anchors.put(SheetValue.Hidden, SheetWindow.DISMISS_DISTANCE);
            sheetState.controller.updateAnchors(new DraggableAnchorMap(anchors), SheetValue.Expanded);
        }
        // SheetWindow gathers every argument together with the remembered float and is passed to
        // dialog as two of its arguments.
        SheetWindow window = new SheetWindow(onDismissRequest, modifier, sheetState, sheetMaxWidth, gesturesEnabled, alignment, containerColor, contentColor, scrimColor,
                dragHandle, windowInsets, properties, content, (FloatParcelable) remembered);
        ModifierNodeKt.dialog(window, properties, window, composer, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ContentLambda4 reruns layout with the original arguments and changed flags.
            scope.updateScope = new ContentLambda4(onDismissRequest, modifier, sheetState, sheetMaxWidth, gesturesEnabled, alignment, containerColor, contentColor, scrimColor,
                    dragHandle, windowInsets, properties, content, changed);
        }
    }
}

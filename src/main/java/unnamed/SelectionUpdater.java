/*
 * Callback run with a new layout Coordinator for a legacy text field. It stores the layout on the
 * field state. When shouldUpdate is set it also refreshes the selection toolbar, the handle
 * visibility states and the field's synced state, then sends updated geometry to the input session
 * if that session is still active.
 */
package unnamed;

public final class SelectionUpdater implements ActionCallback2 {
   public final LegacyTextFieldState state;
   public final boolean shouldUpdate;
   public final GestureConfig gesture;
   public final TextFieldSelectionController textLayout;
   public final TextFieldValue position;
   public final EditorConfig scrollState;

   public SelectionUpdater(LegacyTextFieldState state, boolean shouldUpdate, GestureConfig gesture, TextFieldSelectionController textLayout, TextFieldValue position, EditorConfig scrollState) {
      this.state = state;
      this.shouldUpdate = shouldUpdate;
      this.gesture = gesture;
      this.textLayout = textLayout;
      this.position = position;
      this.scrollState = scrollState;
   }

   @Override
   public final Object invoke(Object p1) {
      LegacyTextFieldState fieldState = this.state;
      MutableState cursorHandleVisible = fieldState.cursorHandleVisible;
      // The argument must be a Coordinator; it becomes the state's layoutResult and, when a layout
      // holder exists, its layout.
      Coordinator layoutResult = fieldState.layoutResult = (Coordinator)p1;
      TextLayoutProxy handleInfo = fieldState.getLayoutHolder();
      if (handleInfo != null) {
         handleInfo.layout = layoutResult;
      }

      // Without shouldUpdate, only the layout is recorded.
      if (this.shouldUpdate) {
         if (fieldState.getHandleState() == SelectionType.Selection) {
            // The toolbar is shown only when the state asks for it and the gesture config is
            // active; gesture must be a PlatformGestureConfig or the cast throws.
            if ((Boolean) fieldState.showFloatingToolbar.getValue() && ((PlatformGestureConfig) this.gesture).isActive()) {
               this.textLayout.showSelectionToolbar();
            } else {
               this.textLayout.hideSelectionToolbar();
            }

            fieldState.startHandleVisible.setValue(ComposerUtils.isHandleVisible(this.textLayout, true));
            fieldState.endHandleVisible.setValue(ComposerUtils.isHandleVisible(this.textLayout, false));
            // In Selection mode the cursor handle flag follows whether the selection is collapsed.
            cursorHandleVisible.setValue(TextRange.isCollapsed(this.position.selection));
         } else if (fieldState.getHandleState() == SelectionType.Cursor) {
            // In Cursor mode only the cursor handle is refreshed; other handle states update no
            // handles here.
            cursorHandleVisible.setValue(ComposerUtils.isHandleVisible(this.textLayout, true));
         }

         // syncState runs for every handle state once shouldUpdate is set.
         EqualsUtil.syncState(fieldState, this.position, this.scrollState);
         TextLayoutProxy currentInfo = fieldState.getLayoutHolder();
         if (currentInfo != null) {
            ActiveSession controller = fieldState.controller;
            // Geometry is sent only when there is a controller, the field has focus, the layout is
            // attached and a decoration layout exists.
            if (controller != null && fieldState.hasFocus()) {
               Coordinator layout = currentInfo.layout;
               if (layout != null && layout.isAttached()) {
                  Coordinator decorationLayout = currentInfo.decorationLayout;
                  if (decorationLayout != null) {
                     SelectionState layoutInfo = currentInfo.layoutResult;
                     EditorStyle style = new EditorStyle(layout, (byte) 5);
                     Bounds visibleBounds = SpanUtils.visibleBounds(layout);
                     // Bounds of the text layout expressed relative to the decoration layout.
                     Bounds decorationBounds = layout.boundsIn(decorationLayout, false);
                     // Skipped unless this controller is still the service's active session, so a
                     // stale session cannot overwrite the input state.
                     if (EqualsUtil.areEqual(controller.service.active.get(), controller)) {
                        controller.service.handler.updateInputState(this.position, this.scrollState, layoutInfo, style, visibleBounds, decorationBounds);
                     }
                  }
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}

/*
 * Drives a cursor-handle drag in a text field through a TextFieldSelectionController. onError
 * starts the drag at the cursor handle's position. onProgress accumulates drag deltas and moves
 * the collapsed selection to the text offset under the dragged point. onStart and onResume clear
 * the dragging handle and the drag position, while onCancel and onPause do nothing. All drag state
 * lives in the controller, so onProgress measures from the begin position set by the latest
 * onError.
 */
package unnamed;

public final class SelectionGestureObserver implements TransferListener {
    public final TextFieldSelectionController state;

    public SelectionGestureObserver(TextFieldSelectionController textFieldSelectionState) {
        this.state = textFieldSelectionState;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
        TextFieldSelectionController textFieldSelectionController = this.state;
        textFieldSelectionController.setDraggingHandle(null);
        textFieldSelectionController.setCurrentDragPosition(null);
    }

    @Override
    public void onResume() {
        TextFieldSelectionController textFieldSelectionController = this.state;
        textFieldSelectionController.setDraggingHandle(null);
        textFieldSelectionController.setCurrentDragPosition(null);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onError(long position, ExceptionHelper exceptionHelper) {
        TextLayoutProxy layoutResult;
        TextFieldSelectionController textFieldSelectionController = this.state;
        // The cursor handle's position is adjusted by CoordinateUtils and then mapped through the
        // layout result.
        long offsetFromPx = CoordinateUtils.adjust(textFieldSelectionController.getHandlePosition(true));
        LegacyTextFieldState textFieldState = textFieldSelectionController.state;
        // Without a field state or a layout result nothing changes: no drag begins and the toolbar
        // is left as it was.
        if (textFieldState != null && (layoutResult = textFieldState.getLayoutHolder()) != null) {
            long offset = layoutResult.mapPosition(offsetFromPx);
            textFieldSelectionController.dragBeginPosition = offset;
            textFieldSelectionController.setCurrentDragPosition(new LongBox(offset));
            // Resetting the running total makes later deltas measure from this start point.
            textFieldSelectionController.dragTotalDistance = 0L;
            textFieldSelectionController.setDraggingHandle(SelectionHandle.Cursor);
            textFieldSelectionController.updateFloatingToolbar(false);
        }
    }

    @Override
    public void onProgress(long delta) {
        TextLayoutProxy layoutResult;
        TextFieldSelectionController textFieldSelectionController = this.state;
        // The total grows even when there is no layout result, so the deltas still count toward
        // later positions.
        long totalDistance = LongBox.plus(textFieldSelectionController.dragTotalDistance, delta);
        textFieldSelectionController.dragTotalDistance = totalDistance;
        LegacyTextFieldState textFieldState = textFieldSelectionController.state;
        if (textFieldState != null && (layoutResult = textFieldState.getLayoutHolder()) != null) {
            long dragPosition = LongBox.plus(textFieldSelectionController.dragBeginPosition, totalDistance);
            textFieldSelectionController.setCurrentDragPosition(new LongBox(dragPosition));
            EditorConfig editorConfig = textFieldSelectionController.offsetMapping;
            LongBox longBox = textFieldSelectionController.getCurrentDragPosition();
            // The layout offset is mapped back through offsetMapping.toOriginal so the selection
            // indexes the untransformed text.
            int offset = editorConfig.toOriginal(layoutResult.getOffsetForPosition(longBox.packedValue, true));
            // Start and end are the same offset, so the selection collapses to a caret; for
            // example, offset 7 gives the range 7..7.
            long selection = TextRange.pack(offset, offset);
            // Only a change of offset updates the value. Deltas that stay on the same offset do
            // nothing.
            if (!TextRange.equalsPacked(selection, textFieldSelectionController.getFieldValue().selection)) {
                LegacyTextFieldState textFieldState2 = textFieldSelectionController.state;
                // Haptic feedback fires when there is no field state or when the field reports
                // touch mode.
                if (textFieldState2 == null || (Boolean) textFieldState2.touchMode.getValue()) {
                    HapticFeedbackHandler hapticFeedback = textFieldSelectionController.hapticFeedback;
                    if (hapticFeedback != null) {
                        ((DefaultHapticFeedback) hapticFeedback).perform(9);
                    }
                }
                textFieldSelectionController.onValueChange.invoke(
                        TextFieldSelectionController.createFieldValue(textFieldSelectionController.getFieldValue().annotatedString, selection));
                // previousSelection records the range that was just sent to onValueChange.
                textFieldSelectionController.previousSelection = new TextRange(selection);
            }
        }
    }
}

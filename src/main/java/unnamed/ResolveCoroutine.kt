package unnamed

import kotlinx.coroutines.withContext

internal suspend fun GestureScope.followGesture(
    tracker: GestureTracker,
    node: GestureNode,
    target: GestureTarget,
    position: Long,
    callback: GestureCallback,
) {
    tracker.anchor = node.anchorFor(target, position)
    tracker.track(
        { node.onGesture(tracker, callback, this@followGesture) },
        { node.onGestureEnd(tracker, target) },
    )
}

internal suspend fun MessageInputMutable.resolveDisplayName(
    value: String,
    delivery: SelectionRange,
    previous: SelectionRange?,
    sequence: MessageForwardInfo,
    generation: MessageInputState,
) {
    // Nothing is resolved for empty text or a collapsed selection.
    val identity: SelectionRange? = if (value.isNotEmpty() && !delivery.collapsed) {
        withContext(context) { resolve(delivery, value) }
    } else {
        null
    }
    if (identity != null) {
        // For example, 0x0000000500000009 gives start 5 and end 9 before mapping.
        val packed = identity.packedValue
        // The high half holds the start offset, the low half the end offset.
        val range = selectionRangeOf(
            sequence.map((packed shr 32).toInt()),
            sequence.map((packed and 0xffffffffL).toInt()),
        )
        // The selection is applied only if it changed and the text and mapping are still the ones
        // it was resolved against; otherwise the offsets could point into newer text.
        if (
            range != previous &&
            generation.currentValue().annotated.text == value &&
            sequence === generation.mapping
        ) {
            generation.callback.update(MessageInputState.withSelection(generation.currentValue().annotated, range))
            generation.lastSelection = range
        }
    }
}

/*
 * The drag of a text field's selection handle: it runs in a pointer event scope (GestureScope), the
 * tracker is a kind 2 SingleSelectionLayout on the field's selection controller (GestureNode), the
 * target is the handle dragged, and the callback moves the selection to each change it is given
 * (ActionHandler6 kind 19).
 */
typealias GestureScope = PointerEventWaiter
typealias GestureTracker = SingleSelectionLayout
typealias GestureNode = TextFieldSelectionController
typealias GestureTarget = SelectionHandle
typealias GestureCallback = ActionCallback2

/**
 * Starts dragging handle from position (text coordinates): the handle shows there while the drag
 * lasts and the toolbar hides. Returns the selection the drag starts from, which its end restores
 * unless a drag step moved the selection away from it.
 */
internal fun TextFieldSelectionController.anchorFor(handle: SelectionHandle, position: Long): TextRange {
    dragBeginPosition = position
    dragTotalDistance = 0L
    setDraggingHandle(handle)
    setCurrentDragPosition(LongBox(position))
    updateFloatingToolbar(false)
    return TextRange(getFieldValue().selection)
}

/**
 * Follows the drag until no pointer is down: each move of a pressed pointer that no other handler
 * used goes to callback, which moves the selection through tracker (see dragTo), and the handle
 * follows it.
 */
internal suspend fun TextFieldSelectionController.onGesture(
    tracker: SingleSelectionLayout,
    callback: ActionCallback2,
    scope: PointerEventWaiter,
) {
    while (true) {
        val frame = scope.a(Buffer2.Main) as Frame
        var down = false
        for (item in frame.changes) {
            val change = item as PointerChange
            if (!change.pressed) {
                continue
            }
            down = true
            if (!change.consumed && change.position != change.previousPosition) {
                dragTotalDistance = LongBox.plus(dragTotalDistance, LongBox.minus(change.position, change.previousPosition))
                setCurrentDragPosition(LongBox(change.position))
                callback.invoke(change)
            }
        }
        if (!down) {
            return
        }
    }
}

/**
 * Ends the drag of handle: the selection goes back to the one it started from unless a drag step
 * moved it, the handle is no longer shown dragged, and the toolbar may show again.
 */
internal fun TextFieldSelectionController.onGestureEnd(tracker: SingleSelectionLayout, handle: SelectionHandle) {
    tracker.clearAnchor()
    if (draggingHandle.value === handle) {
        setDraggingHandle(null)
        setCurrentDragPosition(null)
    }
    updateFloatingToolbar(true)
}

/**
 * Runs gesture, then onEnd however the gesture ends (also when it is cancelled); the tracker is
 * then ready for the next gesture: no anchor, restoring on.
 */
internal suspend fun SingleSelectionLayout.track(gesture: suspend () -> kotlin.Unit, onEnd: () -> kotlin.Unit) {
    try {
        gesture()
    } finally {
        onEnd()
        anchor = null
        isStartHandle = true
    }
}

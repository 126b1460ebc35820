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

/*
 * Turns pointer input on a resize handle into height changes of the video. invoke starts a gesture
 * loop whose gestures each follow one pointer, and DragGesture reports that pointer to this
 * handler through DragCallbacks. onDragStart fills startHeight and zeroes dragOffset, each onDrag
 * adds the move in dp and sets offsetState, and onDragEnd hands the shared states to
 * ActionDispatcher2. The callbacks must run in that order, since onDrag reads what onDragStart
 * set.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The vertical drag on the resize handle of the picture-in-picture video. A drag starts at the
 * shown height and moves the video's height (offsetState, in dp) with the pointer, kept between
 * 96 and max; dragOffset counts the whole drag in dp while it lasts. Releasing the pointer ends it
 * as ActionDispatcher2's default branch does: a drag more than 56 upward collapses the video, and
 * the height is saved. density is the pixels per dp of the pointer positions.
 */
public final class DragHandler implements PointerInputEventHandler, DragCallbacks {
    public final MutableState shownHeight;
    public final FloatParcelable startHeight;
    public final SharedPreferences preferences;
    public final FloatParcelable dragOffset;
    public final MutableState collapsed;
    public final FloatParcelable offsetState;
    public final float density;
    public final float max;

    public DragHandler(MutableState shownHeight, FloatParcelable startHeight, SharedPreferences preferences, FloatParcelable dragOffset,
            MutableState collapsed, FloatParcelable offsetState, float density, float max) {
        this.shownHeight = shownHeight;
        this.startHeight = startHeight;
        this.preferences = preferences;
        this.dragOffset = dragOffset;
        this.collapsed = collapsed;
        this.offsetState = offsetState;
        this.density = density;
        this.max = max;
    }

    @Override
    public Object invoke(PointerInputReceiver scope, Continuation continuation) {
        // The loop runs the gestures of gesturesOf(this) on the pointer input node, passing the
        // continuation so it can suspend between events.
        return new PointerGestureLoop((PointerInputNode) scope, gesturesOf(this), continuation).invokeSuspend(Unit.INSTANCE);
    }

    /** The gestures of DragHandler's loop, each a vertical drag reported to handler. */
    static ComposableLambda gesturesOf(DragCallbacks handler) {
        // Each gesture is a fresh DragGesture, so dragging and pointerId start cleared for every
        // drag.
        return (waiter, gesture) -> new DragGesture((PointerEventWaiter) waiter, handler, (Continuation) gesture).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public void onDragStart() {
        startHeight.setFloatValue(((Number) shownHeight.getValue()).floatValue());
        dragOffset.setFloatValue(0.0F);
    }

    @Override
    public void onDrag(float dyPx) {
        // dyPx is divided by density to get dp; for example, a move of 30 px at density 3 adds 10
        // dp.
        float offset = dragOffset.getFloatValue() + dyPx / density;
        dragOffset.setFloatValue(offset);
        // dragOffset keeps the unclamped total, so after pulling past a limit the height moves
        // again only once the pointer comes back inside. For example, start 200 with offset -150
        // gives 50, clamped to 96.
        offsetState.setFloatValue(StateFactoryKt.coerceIn(startHeight.getFloatValue() + offset, 96.0F, max));
    }

    @Override
    public void onDragEnd() {
        // The dispatcher is built and run on the spot; it reads dragOffset, so it must run before
        // the next onDragStart zeroes it.
        new ActionDispatcher2(preferences, dragOffset, collapsed, offsetState, (byte) 13).getValue();
    }


    /** One drag: it waits for a pointer to go down, then follows it, consuming its moves, until it goes up. */
    static final class DragGesture extends ContinuationBase {
        private final PointerEventWaiter waiter;
        private final DragCallbacks handler;
        /**
         * Whether a pointer has gone down and is being followed; it is set once per gesture.
         */
        private boolean dragging;
        /**
         * The id of the followed pointer; changes of other pointers are ignored while dragging.
         */
        private long pointerId;

        DragGesture(PointerEventWaiter waiter, DragCallbacks handler, Continuation completion) {
            super(completion);
            this.waiter = waiter;
            this.handler = handler;
        }

        @Override
        public Object invokeSuspend(Object result) {
            ComposerUtils.throwOnFailure(result);
            while (true) {
                // On the first call result is Unit, not a Frame, so the loop goes straight to
                // waiting; after a suspension, result is the event the gesture resumed with.
                if (result instanceof Frame) {
                    java.util.List changes = ((Frame) result).changes;
                    for (int i = 0; i < changes.size(); i++) {
                        PointerChange change = (PointerChange) changes.get(i);
                        if (!dragging) {
                            // Only a fresh press not already consumed by another handler starts a
                            // drag; a pointer that was already down never does.
                            if (change.pressed && !change.previousPressed && !change.consumed) {
                                dragging = true;
                                pointerId = change.id;
                                handler.onDragStart();
                            }
                        } else if (change.id == pointerId) {
                            // Lifting the followed pointer ends both the drag and the gesture;
                            // that change is left unconsumed.
                            if (!change.pressed) {
                                handler.onDragEnd();
                                return Unit.INSTANCE;
                            }
                            float dy = DrawScope.unpackY(change.position) - DrawScope.unpackY(change.previousPosition);
                            // Only vertical movement counts: a purely horizontal move gives dy 0
                            // and is left unconsumed for other handlers.
                            if (dy != 0.0F) {
                                change.consume();
                                handler.onDrag(dy);
                            }
                        }
                    }
                }
                // If the wait suspends, invokeSuspend is called again later with the next frame as
                // result.
                result = waiter.awaitPointerEvent(Buffer2.Main, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
    }
}

/*
 * invoke hands each gesture to a Gesture continuation, which waits for pointer frames and passes
 * each one to transform until the fingers lift. transform turns a frame into a zoom factor and a
 * move of the pointers' centre, then writes the clamped scale and the new offset into the two
 * shared states.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The pointer input of a zoomable picture (kind 1): one gesture after another, the pointers that
 * are down pinch the scale in viewerState (kept from 1 to 5) and drag the offset in offsetState;
 * back at scale 1 the picture returns to its place.
 */
public final class ToastTransformer implements PointerInputEventHandler {
    public final FloatParcelable viewerState;
    public final MutableState offsetState;
    public final byte kind;

    public ToastTransformer(FloatParcelable viewerState, MutableState offsetState, byte kind) {
        this.viewerState = viewerState;
        this.offsetState = offsetState;
        this.kind = kind;
    }

    @Override
    public Object invoke(PointerInputReceiver scope, Continuation continuation) {
        return new PointerGestureLoop((PointerInputNode) scope,
                (waiter, gesture) -> new Gesture((PointerEventWaiter) waiter, this, (Continuation) gesture).invokeSuspend(Unit.INSTANCE), continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    /** Applies one frame's pointer moves: the zoom about the pointers' centre and the pan. */
    void transform(java.util.List changes) {
        int count = 0;
        float x = 0.0F, y = 0.0F, previousX = 0.0F, previousY = 0.0F;
        for (int i = 0; i < changes.size(); i++) {
            PointerChange change = (PointerChange) changes.get(i);
            // Only pointers that are down in both this frame and the previous one count, so a
            // finger landing or lifting does not make the centre jump.
            if (change.pressed && change.previousPressed) {
                x += DrawScope.unpackX(change.position);
                y += DrawScope.unpackY(change.position);
                previousX += DrawScope.unpackX(change.previousPosition);
                previousY += DrawScope.unpackY(change.previousPosition);
                count++;
            }
        }
        // With no pointer held across the frame, the scale and the offset stay as they are.
        if (count == 0) {
            return;
        }
        x /= count;
        y /= count;
        previousX /= count;
        previousY /= count;
        float spread = 0.0F, previousSpread = 0.0F;
        for (int i = 0; i < changes.size(); i++) {
            PointerChange change = (PointerChange) changes.get(i);
            if (change.pressed && change.previousPressed) {
                // Each spread is the summed distance of the pointers from their centre; two
                // fingers going from 100 px to 150 px apart give 100 then 150, a zoom of 1.5.
                spread += (float) Math.hypot(DrawScope.unpackX(change.position) - x, DrawScope.unpackY(change.position) - y);
                previousSpread += (float) Math.hypot(DrawScope.unpackX(change.previousPosition) - previousX,
                        DrawScope.unpackY(change.previousPosition) - previousY);
                change.consumed = true;
            }
        }
        // A single pointer only pans, and a zero previous spread also leaves the scale unchanged.
        float zoom = count > 1 && previousSpread > 0.0F ? spread / previousSpread : 1.0F;
        // Example: a scale of 4 and a zoom of 1.5 give 6, which is held at 5.
        float scale = Math.max(1.0F, Math.min(5.0F, viewerState.getFloatValue() * zoom));
        viewerState.setFloatValue(scale);
        long offset = ((LongBox) offsetState.getValue()).packedValue;
        // At scale 1 the offset goes back to zero; otherwise it moves by the centre's movement, in
        // pixels.
        offsetState.setValue(new LongBox(scale == 1.0F ? 0L
                : LongBox.pack(DrawScope.unpackX(offset) + x - previousX, DrawScope.unpackY(offset) + y - previousY)));
    }


    /** One gesture: frames are applied until no pointer is down any more. */
    static final class Gesture extends ContinuationBase {
        private final PointerEventWaiter waiter;
        private final ToastTransformer handler;
        /**
         * Set by the first frame with a pointer down; the next frame with none down ends the
         * gesture.
         */
        private boolean started;

        Gesture(PointerEventWaiter waiter, ToastTransformer handler, Continuation completion) {
            super(completion);
            this.waiter = waiter;
            this.handler = handler;
        }

        @Override
        public Object invokeSuspend(Object result) {
            ComposerUtils.throwOnFailure(result);
            while (true) {
                // The first call carries Unit, not a Frame, so it goes straight to waiting.
                if (result instanceof Frame) {
                    java.util.List changes = ((Frame) result).changes;
                    boolean anyDown = false;
                    for (int i = 0; i < changes.size(); i++) {
                        anyDown |= ((PointerChange) changes.get(i)).pressed;
                    }
                    if (this.started && !anyDown) {
                        return Unit.INSTANCE;
                    }
                    this.started |= anyDown;
                    this.handler.transform(changes);
                }
                result = this.waiter.awaitPointerEvent(Buffer2.Main, this);
                // When the wait suspends, the marker is returned and the loop stops here;
                // otherwise the frame just read goes round the loop.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
    }
}

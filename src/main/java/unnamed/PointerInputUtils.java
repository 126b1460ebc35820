/*
 * Tap detection for pointer input handlers. dispatch wraps the node in a PointerGestureLoop whose
 * factory starts a fresh TapGesture for each gesture. Each TapGesture passes itself to
 * awaitPointerEvent as the continuation, so its label and tracked pointer id persist while it
 * waits for frames. It returns Unit when the tap completes or is abandoned.
 */
package unnamed;

/**
 * Static suspend helpers of pointer input handlers.
 */
public class PointerInputUtils {
    /**
     * Only subclasses and classes in this package can call this constructor.
     */
    protected PointerInputUtils() {
    }

    /**
     * Detects taps in scope until cancelled: each gesture waits for a pointer to go down, calls
     * onPress with where it went down, and when that pointer goes up again on the node with
     * neither it nor its up taken by another handler, consumes the up and calls onTap with where
     * it went up. Bit 0 of defaults leaves onPress at its default, nothing.
     */
    public static Object dispatch(PointerInputReceiver scope, ActionCallback2 onPress, ActionCallback2 onTap, Continuation continuation, int defaults) {
        // With bit 0 set, the onPress argument is ignored and null is captured instead, so
        // TapGesture skips the press callback.
        ActionCallback2 pressed = (defaults & 1) != 0 ? null : onPress;
        PointerGestureLoop loop = new PointerGestureLoop((PointerInputNode) scope,
                (waiter, gesture) -> new TapGesture((PointerEventWaiter) waiter, pressed, onTap, (Continuation) gesture).invokeSuspend(Unit.INSTANCE), continuation);
        return loop.invokeSuspend(Unit.INSTANCE);
    }


    /** One tap gesture: label 0 waits for a pointer down, label 1 for that pointer's up. */
    static final class TapGesture extends ContinuationBase {
        private final PointerEventWaiter waiter;
        private final ActionCallback2 onPress;
        private final ActionCallback2 onTap;
        private int label;
        private long pointerId;

        TapGesture(PointerEventWaiter waiter, ActionCallback2 onPress, ActionCallback2 onTap, Continuation completion) {
            super(completion);
            this.waiter = waiter;
            this.onPress = onPress;
            this.onTap = onTap;
        }

        @Override
        public Object invokeSuspend(Object result) {
            ComposerUtils.throwOnFailure(result);
            while (true) {
                if (result instanceof Frame) {
                    java.util.List changes = ((Frame) result).changes;
                    for (int i = 0; i < changes.size(); i++) {
                        PointerChange change = (PointerChange) changes.get(i);
                        // Unlike the release, the down is not consumed here, so other handlers on
                        // the node still see it.
                        if (this.label == 0 && change.pressed && !change.previousPressed && !change.consumed) {
                            this.label = 1;
                            this.pointerId = change.id;
                            if (this.onPress != null) {
                                this.onPress.invoke(new LongBox(change.position));
                            }
                        } else if (this.label == 1 && change.id == this.pointerId) {
                            // The node's bounds size, width in the high and height in the low 32 bits.
                            long size = this.waiter.node.eventTimestamp;
                            float x = DrawScope.unpackX(change.position);
                            float y = DrawScope.unpackY(change.position);
                            // Example: with a width of 100 and a height of 50, an up at (30, 60)
                            // fails y < 50, so it is outside and the gesture ends with no tap. An
                            // up at (30, 49.5) would be inside.
                            boolean inside = x >= 0.0F && y >= 0.0F && x < (int) (size >> 32) && y < (int) size;
                            // Either case ends the gesture at once, even while the pointer is
                            // still down, and onTap is never called for it.
                            if (change.consumed || !inside) {
                                return Unit.INSTANCE;
                            }
                            // The pointer is still pressed and inside, so the gesture keeps
                            // waiting for later frames of the same pointer.
                            if (!change.pressed) {
                                change.consumed = true;
                                this.onTap.invoke(new LongBox(change.position));
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
                result = this.waiter.awaitPointerEvent(Buffer2.Main, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
    }
}

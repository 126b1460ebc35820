/*
 * Reports presses on a pointer input node. invoke hands the node to a PointerGestureLoop, together
 * with a factory that builds and starts a fresh PressGesture for each gesture. PressGesture is a
 * two-state machine that passes itself to awaitPointerEvent as the continuation, so its label and
 * pointerId survive each suspension. It returns Unit after the release, which ends that gesture.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * A pointer input handler chosen by kind; kind 1 reports press and release: onPressChange gets
 * true when a pointer goes down on the node and false when that pointer goes up, wherever it is
 * then, one gesture after another.
 */
public final class PointerInputBlock implements PointerInputEventHandler {
    public final ActionCallback2 onPressChange;
    public final byte kind;

    public PointerInputBlock(ActionCallback2 onPressChange, byte kind) {
        this.onPressChange = onPressChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(PointerInputReceiver scope, Continuation continuation) {
        return new PointerGestureLoop((PointerInputNode) scope,
                (waiter, gesture) -> new PressGesture((PointerEventWaiter) waiter, onPressChange, (Continuation) gesture).invokeSuspend(Unit.INSTANCE), continuation)
                .invokeSuspend(Unit.INSTANCE);
    }


    /** One press: label 0 waits for a pointer down, label 1 for that pointer's up. */
    static final class PressGesture extends ContinuationBase {
        private final PointerEventWaiter waiter;
        private final ActionCallback2 onPressChange;
        private int label;
        private long pointerId;

        PressGesture(PointerEventWaiter waiter, ActionCallback2 onPressChange, Continuation completion) {
            super(completion);
            this.waiter = waiter;
            this.onPressChange = onPressChange;
        }

        @Override
        public Object invokeSuspend(Object result) {
            ComposerUtils.throwOnFailure(result);
            while (true) {
                if (result instanceof Frame) {
                    java.util.List changes = ((Frame) result).changes;
                    for (int i = 0; i < changes.size(); i++) {
                        PointerChange change = (PointerChange) changes.get(i);
                        // A down counts only when the change goes from unpressed to pressed and no
                        // other handler has consumed it. This handler then consumes it.
                        if (this.label == 0 && change.pressed && !change.previousPressed && !change.consumed) {
                            this.label = 1;
                            this.pointerId = change.id;
                            change.consumed = true;
                            this.onPressChange.invoke(Boolean.TRUE);
                        } else if (this.label == 1 && change.id == this.pointerId && !change.pressed) {
                            change.consumed = true;
                            this.onPressChange.invoke(Boolean.FALSE);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // The first run gets Unit rather than a Frame and comes straight here. A suspended
                // await returns the marker, and the next frame re-enters invokeSuspend with the
                // same label.
                result = this.waiter.awaitPointerEvent(Buffer2.Main, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
    }
}

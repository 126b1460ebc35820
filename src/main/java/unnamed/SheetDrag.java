package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The drag of a modal bottom sheet: a pointer that goes down on the sheet moves it with its
 * vertical moves (consuming them) until it goes up, when the sheet settles. density is the pixels
 * per dp of the pointer positions.
 */
public final class SheetDrag implements PointerInputEventHandler {
    public final SheetWindow sheet;
    public final float density;

    public SheetDrag(SheetWindow sheet, float density) {
        this.sheet = sheet;
        this.density = density;
    }

    @Override
    public Object invoke(PointerInputReceiver scope, Continuation continuation) {
        return new Loop((PointerInputNode) scope, this, continuation).invokeSuspend(Unit.INSTANCE);
    }

    /** Runs one drag after another in the node's event scope. */
    static final class Loop extends ContinuationBase implements ComposableLambda {
        private final PointerInputNode node;
        private final SheetDrag drag;

        Loop(PointerInputNode node, SheetDrag drag, Continuation completion) {
            super(completion);
            this.node = node;
            this.drag = drag;
        }

        @Override
        public Object invokeSuspend(Object result) {
            ComposerUtils.throwOnFailure(result);
            while (true) {
                Object gesture = node.awaitPointerInput(this, this);
                if (gesture == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return gesture;
                }
            }
        }

        @Override
        public Object invoke(Object waiter, Object continuation) {
            return new Gesture((PointerEventWaiter) waiter, drag, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    /** One drag, from a pointer going down to it going up. */
    static final class Gesture extends ContinuationBase {
        private final PointerEventWaiter waiter;
        private final SheetDrag drag;
        private boolean dragging;
        private long pointerId;

        Gesture(PointerEventWaiter waiter, SheetDrag drag, Continuation completion) {
            super(completion);
            this.waiter = waiter;
            this.drag = drag;
        }

        @Override
        public Object invokeSuspend(Object result) {
            ComposerUtils.throwOnFailure(result);
            while (true) {
                if (result instanceof Frame) {
                    java.util.List changes = ((Frame) result).changes;
                    for (int i = 0; i < changes.size(); i++) {
                        PointerChange change = (PointerChange) changes.get(i);
                        if (!dragging) {
                            if (change.pressed && !change.previousPressed && !change.consumed) {
                                dragging = true;
                                pointerId = change.id;
                            }
                        } else if (change.id == pointerId) {
                            if (!change.pressed) {
                                drag.sheet.settle();
                                return Unit.INSTANCE;
                            }
                            float dy = DrawScope.unpackY(change.position) - DrawScope.unpackY(change.previousPosition);
                            if (dy != 0.0F) {
                                change.consume();
                                drag.sheet.drag(dy / drag.density);
                            }
                        }
                    }
                }
                result = waiter.awaitPointerEvent(Buffer2.Main, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
    }
}

/*
 * Pointer input handler that dispatches a NodeCoordinator built around the shared content
 * provider. Mode 0 passes tag 2 to the coordinator, and every other mode passes 5.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final byte mode;
    public final ValueProvider content;

    public PointerInputHandler(ValueProvider content, byte mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputReceiver pointerScope, Continuation continuation) {
        byte mode = this.mode;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ValueProvider content = this.content;
        switch (mode) {
            case 0: {
                Object dispatched = PointerInputUtils.dispatch(pointerScope, null, new NodeCoordinator(content, (byte) 2), continuation, 7);
                // A COROUTINE_SUSPENDED result is passed up so the caller suspends; any other
                // result is replaced by Unit.
                return dispatched == coroutineSingletons ? dispatched : unit;
            }
            default: {
                Object dispatched = PointerInputUtils.dispatch(pointerScope, null, new NodeCoordinator(content, (byte) 5), continuation, 7);
                return dispatched == coroutineSingletons ? dispatched : unit;
            }
        }
    }
}

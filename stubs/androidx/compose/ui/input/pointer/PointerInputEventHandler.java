// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler, the block a pointerInput
// modifier runs in its pointer input scope; called members only.
package androidx.compose.ui.input.pointer;

import unnamed.Continuation;
import unnamed.PointerInputReceiver;

public interface PointerInputEventHandler {
    /** Runs the handler in scope; returns its result or the suspension marker. */
    Object invoke(PointerInputReceiver scope, Continuation continuation);
}

/*
 * invoke hands two Step callbacks, one for presses and one for taps, to
 * PointerInputUtils.dispatch, and each Step calls back into press or tap on its handler.
 * pressState is the state shared between them: press sets it, while tap reads it and clears it.
 * Both emit into interactions without suspending.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The pointer input of a pressable node: each press is emitted into interactions as a
 * (MotionEvent.ACTION_DOWN, position) pair and kept in pressState, an earlier press still kept
 * there being cancelled first; a tap ends the press with ACTION_UP and is handed to the current
 * ShapeSource in latestSource. The interactions drop their oldest values when full, so emitting
 * never waits; the scope is the composition's, which the press belongs to.
 */
public final class PointerHandlerLambda implements PointerInputEventHandler {
    public final CoroutineScope scope;
    public final MutableState pressState;
    public final TextShape interactions;
    public final MutableState latestSource;

    public PointerHandlerLambda(CoroutineScope scope, MutableState pressState, TextShape interactions, MutableState latestSource) {
        this.scope = scope;
        this.pressState = pressState;
        this.interactions = interactions;
        this.latestSource = latestSource;
    }

    @Override
    public Object invoke(PointerInputReceiver pointerScope, Continuation continuation) {
        Object dispatched = PointerInputUtils.dispatch(pointerScope, new Step(this, true), new Step(this, false), continuation, 0);
        // Turns any result other than suspension into Unit, so the caller only ever sees
        // COROUTINE_SUSPENDED or Unit.
        return dispatched == CoroutineSingletons.COROUTINE_SUSPENDED ? dispatched : Unit.INSTANCE;
    }

    void press(LongBox position) {
        Object previous = pressState.getValue();
        if (previous != null) {
            // A new press while another is still kept cancels the kept one first, so each
            // ACTION_DOWN emitted here is later closed by one ACTION_CANCEL or ACTION_UP.
            interactions.tryEmit(new Pair(MotionEvent.ACTION_CANCEL, previous));
        }
        interactions.tryEmit(new Pair(MotionEvent.ACTION_DOWN, position));
        // Set after emitting, so a later tap ends this press with the same position object.
        pressState.setValue(position);
    }

    void tap(LongBox position) {
        Object started = pressState.getValue();
        // A tap with no kept press emits no ACTION_UP, but it still reaches the current source.
        if (started != null) {
            interactions.tryEmit(new Pair(MotionEvent.ACTION_UP, started));
            pressState.setValue(null);
        }
        ((ShapeSource) latestSource.getValue()).onTap(position);
    }

    /** The press (press true) or the tap callback of a handler. */
    static final class Step implements ActionCallback2 {
        private final PointerHandlerLambda handler;
        private final boolean press;

        Step(PointerHandlerLambda handler, boolean press) {
            this.handler = handler;
            this.press = press;
        }

        @Override
        public Object invoke(Object position) {
            // Each Step is bound to one of the two handler methods when it is constructed.
            if (press) {
                handler.press((LongBox) position);
            } else {
                handler.tap((LongBox) position);
            }
            return Unit.INSTANCE;
        }
    }
}

/*
 * Holds the touch handler of an embedded view together with the dispatch state of the current
 * gesture.
 */
package unnamed;

/**
 * Hands the motion events of a gesture to an embedded view's touch handler (an ActionCallback2
 * from MotionEvent to Boolean). dispatchState records, on each down event, whether the handler
 * took the gesture.
 */
public final class TouchInteropFilter {
    public final ActionCallback2 touchHandler;
    /**
     * Starts as Unknown, before any gesture has been recorded.
     */
    public DispatchState dispatchState = DispatchState.Unknown;

    public TouchInteropFilter(ActionCallback2 touchHandler) {
        this.touchHandler = touchHandler;
    }

    public final ActionCallback2 getTouchHandler() {
        return this.touchHandler;
    }
}

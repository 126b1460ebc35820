/*
 * Pairs a continuation's result with the cancel handler that was in place when it resumed, so both
 * can be read together.
 */
package unnamed;

/**
 * The state of a ReusableContinuation that was resumed with result while cancelHandler (or
 * null) was installed on it.
 */
public final class CompletedState {
    public final Object result;
    public final ActionCallback2 cancelHandler;

    public CompletedState(Object result, ActionCallback2 cancelHandler) {
        this.result = result;
        this.cancelHandler = cancelHandler;
    }
}

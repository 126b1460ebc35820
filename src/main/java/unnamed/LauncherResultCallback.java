/*
 * Forwards a result to whatever callback the state holds when the result arrives.
 */
package unnamed;

/**
 * Hands the result of a launched request to the callback the composition gave last.
 */
public final class LauncherResultCallback implements ResultCallback {
    /** The current callback, an ActionCallback2. */
    public final MutableState onResult;

    public LauncherResultCallback(MutableState onResult) {
        this.onResult = onResult;
    }

    /**
     * Reads the state at call time, so a callback replaced after registration is still the one
     * that runs.
     */
    @Override
    public void onResult(Object result) {
        ((ActionCallback2) onResult.getValue()).invoke(result);
    }
}

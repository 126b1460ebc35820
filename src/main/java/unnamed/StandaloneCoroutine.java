/*
 * A coroutine with no result value that reports its own unhandled failures; the parent context and
 * active flag pass unchanged to AbstractCoroutine.
 */
package unnamed;

/**
 * The coroutine of launch; a failure nothing above it handles goes to the thread's uncaught
 * exception handler.
 */
public final class StandaloneCoroutine extends AbstractCoroutine {
    public StandaloneCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    protected boolean handlesUncaught() {
        return true;
    }
}

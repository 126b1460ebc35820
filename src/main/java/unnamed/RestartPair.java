/*
 * Holds the two arguments and the changed flags of a composable call so the call can be run again
 * later, with the same inputs, through TrackedComposable.runDelegateWithObject.
 */
package unnamed;

/**
 * Restarts a composable lambda of two arguments with the changed flags of its last call, forced.
 */
public final class RestartPair implements ComposableLambda {
    public final TrackedComposable target;
    public final Object first;
    public final Object second;
    public final int changed;

    public RestartPair(TrackedComposable target, Object first, Object second, int changed) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing with 1 sets bit 0 of the saved flags, so 6 becomes 7; the second argument of
        // invoke is ignored.
        return target.runDelegateWithObject(first, second, (Composer) composer, changed | 1);
    }
}

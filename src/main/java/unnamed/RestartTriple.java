/*
 * Keeps three arguments and the changed flags of a composable call, and replays the call through
 * runDelegateWithFive, passing the composer it is invoked with.
 */
package unnamed;

/**
 * Restarts a composable lambda of three arguments with the changed flags of its last call,
 * forced.
 */
public final class RestartTriple implements ComposableLambda {
    public final TrackedComposable target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public RestartTriple(TrackedComposable target, Object first, Object second, Object third, int changed) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The same changed value is reused on every invoke, each time with bit 0 set, so repeated
        // restarts pass identical flags.
        return target.runDelegateWithFive(first, second, third, (Composer) composer, changed | 1);
    }
}

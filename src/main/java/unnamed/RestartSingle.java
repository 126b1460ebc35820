/*
 * Keeps one argument and the changed flags of a composable call, and replays the call through
 * runDelegateWithInt with the composer it is invoked with.
 */
package unnamed;

/**
 * Restarts a composable lambda of one argument with the changed flags of its last call, forced.
 */
public final class RestartSingle implements ComposableLambda {
    public final byte kind;
    public final int changed;
    public final TrackedComposable target;
    public final Object first;

    public RestartSingle(byte kind, int changed, TrackedComposable target, Object first) {
        this.kind = kind;
        this.changed = changed;
        this.target = target;
        this.first = first;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer must be a Composer or the cast fails; bit 0 is added to the saved changed
        // flags.
        return target.runDelegateWithInt(first, (Composer) composer, changed | 1);
    }
}

/*
 * Captures the five arguments of a composable call, one of them a boxed Boolean flag, together
 * with its changed flags. Invoking it with a composer replays the call through
 * TrackedComposable.runDelegateWithBoxed.
 */
package unnamed;

/**
 * Restarts a composable lambda of five arguments with the changed flags of its last call,
 * forced.
 */
public final class RestartQuintuple implements ComposableLambda {
    public final TrackedComposable target;
    public final Object first;
    public final Boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public RestartQuintuple(TrackedComposable target, Object first, Boolean flag, Object second, Object third, Object fourth, int changed) {
        this.target = target;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The arguments go back in the order they were captured, with flag second. changed | 1
        // sets bit 0, so 4 becomes 5 and 5 stays 5.
        return target.runDelegateWithBoxed(first, flag, second, third, fourth, (Composer) composer, changed | 1);
    }
}

/*
 * Wraps one snapshot state holding the target, so composition that reads c recomposes when the
 * owner sets it.
 */
package unnamed;

/**
 * The state a transition is driven by, which its owner sets: c holds the state the transition
 * goes to.
 */
public final class u91 {
    public final MutableState c;

    public u91(Object initial) {
        this.c = StateFactoryKt.mutableStateOf(initial);
    }
}

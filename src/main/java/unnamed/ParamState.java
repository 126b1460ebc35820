/*
 * Pairs a transition scope's content with an active flag held in a snapshot MutableState.
 */
package unnamed;

/**
 * The default content of a transition scope, which the scope provides to its children; active is
 * true while the scope is in the composition (see Listener kind 10).
 */
public final class ParamState {
    public final TrackedComposable content;
    /**
     * Starts false, so a new scope counts as inactive until something sets it.
     */
    public final MutableState active = StateFactoryKt.mutableStateOf(Boolean.FALSE);

    public ParamState(TrackedComposable content) {
        this.content = content;
    }
}

/*
 * Holds what a nested composition takes from its place in the outer one. It is built once per
 * remembered place and keeps the parent's local map in observable state, so readers of localsState
 * follow later writes.
 */
package unnamed;

/**
 * The parent of a composition made inside another one (a popup, a dialog): the composer at the
 * place it was remembered, whose recomposer the inner composition shares, and the composition
 * locals at that place, written again on each recomposition so the inner content reads the
 * current values.
 */
public final class CompositionContext {
    /** The data key of the group the context is remembered in. */
    public static final String reference = "compositionReference";

    public final Composer parent;
    public final long compoundHashKey;
    public final MutableState localsState;

    public CompositionContext(Composer parent, long compoundHashKey) {
        this.parent = parent;
        this.compoundHashKey = compoundHashKey;
        // The first locals are those current in parent at construction, so the context has to be
        // built at its place in the parent composition.
        this.localsState = StateFactoryKt.mutableStateOf(parent.currentLocalMap());
    }
}

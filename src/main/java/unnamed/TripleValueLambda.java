/*
 * Re-runs one composable with three stored arguments when a composer calls it; kind picks which
 * composable runs.
 */
package unnamed;

/**
 * Composes a part again from three values and the changed flags of its last call: kind 2 the
 * transition scope (its modifier, spec and content), 14 the layout host with its state (the
 * state, the modifier and the content).
 */
public final class TripleValueLambda implements ComposableLambda {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * These are the changed flags of the call being repeated; each run turns them into fresh
     * flags.
     */
    public final int changed;
    public final byte kind;

    public TripleValueLambda(Object first, Object second, Object third, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is set before updateChangedFlags runs, whatever changed held.
        int flags = ComposerUtils.updateChangedFlags(changed | 1);
        switch (kind) {
            case 2:
                // The argument order differs by kind: here the modifier comes first, while kind 14
                // starts with the state.
                AnimationDefaults.transitionScope((ComposeModifier) first, (CompositionLocal) second, (TrackedComposable) third, (Composer) composer, flags);
                break;
            case 14:
                AnimationDefaults.layoutHostWithState((LayoutState) first, (ComposeModifier) second, (ComposableLambda) third, (Composer) composer, flags);
                break;
            default:
                // Any kind other than 2 or 14 throws, because this object then has no function to
                // call.
                throw new IllegalStateException("No triple content of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of one call to AppUiUtils.AccountStatusSection, so that the call can be
 * repeated with the same values. invoke takes the composer from its first argument and ignores the
 * second; the stored masks stay unchanged between runs, so every rerun starts from the same flags.
 */
package unnamed;

/** Recomposes AppUiUtils.AccountStatusSection with the same arguments and change masks. */
public final class SectionRestartBlock implements ComposableLambda {
    public final ProgressState2 state;
    public final String contentDescription;
    public final ComposeModifier modifier;
    public final ActionCallback2 transform;
    public final ActionCallback2 onState;
    public final Alignment alignment;
    public final ScaleRule scaling;
    /**
     * The masks of the original call, kept as given; both go through updateChangedFlags before
     * they are passed on.
     */
    public final int changed;
    public final int changed1;

    public SectionRestartBlock(ProgressState2 state, String contentDescription, ComposeModifier modifier, ActionCallback2 transform, ActionCallback2 onState, Alignment alignment, ScaleRule scaling, int changed, int changed1) {
        this.state = state;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.scaling = scaling;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Only the first mask gets its lowest bit set with changed | 1 before updateChangedFlags;
        // changed1 is passed on without that bit. The argument order must match
        // AccountStatusSection's parameters exactly.
        AppUiUtils.AccountStatusSection(state, contentDescription, modifier, transform, onState, alignment, scaling, (Composer) composer, ComposerUtils.updateChangedFlags(changed | 1), ComposerUtils.updateChangedFlags(changed1));
        // Returns Unit because a ComposableLambda must return an Object.
        return Unit.INSTANCE;
    }
}

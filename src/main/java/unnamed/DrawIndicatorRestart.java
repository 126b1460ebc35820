/*
 * Holds every argument of one DrawIndicator call so the composer can run that call again by
 * itself. invoke ignores changedArg and passes changed with bit 1 set through updateChangedFlags.
 * changed1 goes through as it was.
 */
package unnamed;

/**
 * Recomposes TaggedPolicy.DrawIndicator with the same arguments and change masks.
 */
public final class DrawIndicatorRestart implements ComposableLambda {
    public final TaggedPolicy policy;
    public final boolean selected;
    public final TransitionState transition;
    public final ComposeModifier modifier;
    public final ColorScheme colors;
    public final Shape shape;
    public final float selectedWidth;
    public final float unselectedWidth;
    /**
     * The change masks of the first call; only changed is altered in invoke.
     */
    public final int changed;
    public final int changed1;

    public DrawIndicatorRestart(TaggedPolicy policy, boolean selected, TransitionState transition, ComposeModifier modifier, ColorScheme colors, Shape shape,
            float selectedWidth, float unselectedWidth, int changed, int changed1) {
        this.policy = policy;
        this.selected = selected;
        this.transition = transition;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.selectedWidth = selectedWidth;
        this.unselectedWidth = unselectedWidth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        policy.DrawIndicator(selected, transition, modifier, colors, shape, selectedWidth, unselectedWidth, (Composer) composer,
                ComposerUtils.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}

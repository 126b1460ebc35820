/*
 * Composable lambda that reruns Rebinder.apply with its captured state, modifier and id. It passes
 * the composer it receives and a changed-flags value derived from 1, not from its second argument.
 */
package unnamed;

public final class ScopedRebinder implements ComposableLambda {

    public final BitsSource  state;
    public final ComposeModifier modifier;

    public final long id;

    public ScopedRebinder(BitsSource state, ComposeModifier modifier, long id, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int force = ComposerUtils.updateChangedFlags(1);
        Rebinder.apply(state, modifier, id, composer, force);
        return Unit.INSTANCE;
    }
}

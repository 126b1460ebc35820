/*
 * Two-argument callback that casts its arguments to a Composer and an Integer. It then passes the
 * held target and composer to one of three ContainerStyles methods chosen by kind. Each call gets
 * its own fixed flag value run through ComposerUtils.updateChangedFlags.
 */
package unnamed;

public final class ActionDispatcher4 implements ComposableLambda {

    public final byte kind;
    public final TrackedComposable target;

    public ActionDispatcher4(TrackedComposable trackedComposable, int i, byte kind) {
        this.kind = kind;
        this.target = trackedComposable;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final Integer changed = (Integer) o2;
        switch (this.kind) {
            case 0:
                ContainerStyles.StackLayout(this.target, composer, ComposerUtils.updateChangedFlags(439));
                return Unit.INSTANCE;
            case 1:
                ContainerStyles.apply(this.target, composer, ComposerUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here.
            default:
                ContainerStyles.reportScope(this.target, composer, ComposerUtils.updateChangedFlags(55));
                return Unit.INSTANCE;
        }
    }
}

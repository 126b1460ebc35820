/*
 * Runs an AbstractComposeView's content again with the change bits it was saved with.
 */
package unnamed;

/**
 * Runs the content of an AbstractComposeView again, with the changed bits it ran with and bit 0
 * set so it is not skipped (kind 17, the only kind made).
 */
public final class ComposeRestarter implements ComposableLambda {
    public final AbstractComposeView view;
    public final int changed;
    public final byte kind;

    public ComposeRestarter(AbstractComposeView view, int changed, byte kind) {
        this.view = view;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changedArg passed in is ignored; the saved bits with bit 0 set go to
        // updateChangedFlags, so saved bits of 6 are passed on as 7.
        this.view.setContent(ComposerUtils.updateChangedFlags(this.changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}

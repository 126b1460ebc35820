/*
 * Runs one pass of a composer when asked for its value, either a full composition from the root or
 * a rerun of the pending scopes, as kind chooses.
 */
package unnamed;

/**
 * Kind 0 composes the composer's content from the root; kind 1 runs its pending scopes again.
 */
public final class ComposerTask implements ValueProvider {
    public final Composer composer;
    public final byte kind;

    public ComposerTask(Composer composer, byte kind) {
        this.composer = composer;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        if (kind == 0) {
            composer.composeRoot();
        } else {
            composer.recomposePending();
        }
        return Unit.INSTANCE;
    }
}

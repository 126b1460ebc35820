/*
 * Serves as the confirm action of the security-level dialog: called with no argument, it hides the
 * dialog and then reloads the level from a new IdentityStore over the held context.
 */
package unnamed;

/**
 * Closes the security-level dialog of the identity settings and reads the level of the saved
 * identity again into levelState, so a level raised meanwhile is shown; an identity that cannot
 * be read leaves the shown level as it was.
 */
public final class LevelConfirmLambda implements ValueProvider {
    public final ContextHolder contextHolder;
    public final MutableState dialogVisible;
    public final MutableState levelState;
    public final byte kind;

    public LevelConfirmLambda(ContextHolder contextHolder, MutableState dialogVisible, MutableState levelState, byte kind) {
        this.contextHolder = contextHolder;
        this.dialogVisible = dialogVisible;
        this.levelState = levelState;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        // Closing comes before the read, so the dialog goes away even when load throws.
        dialogVisible.setValue(Boolean.FALSE);
        try {
            // The loaded identity's securityLevel replaces whatever levelState held.
            levelState.setValue(new IdentityStore(contextHolder.context).load().securityLevel());
        } catch (LevelReadException exception) {
            // the level shown stays as it was
        }
        return Unit.INSTANCE;
    }
}

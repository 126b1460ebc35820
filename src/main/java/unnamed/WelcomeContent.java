/*
 * Renders the welcome text as the content slot of a card, drawing it at size 13 in the primary
 * text colour.
 */
package unnamed;

/**
 * The body of the server's welcome message card: the message as plain text.
 */
public final class WelcomeContent implements ComposableFunction3 {
    public final String message;
    public final byte kind;

    public WelcomeContent(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer reports nothing changed and may skip, the group is skipped and the
        // text drawn last time stays.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ComposeComponents.RenderText(message, null, ThemeColors.textPrimary, TextUnitUtils.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composes the sign-in row shown while signed out: an error banner from state.code when one is
 * set, then a sign-in button that runs navigator.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * Kind 1, the sign-in row of the friends list while signed out: the error of the last sign-in, if
 * any, then a button that opens the sign-in (navigator).
 */
public final class ItemTwo implements ComposableFunction3 {
    public final LoginUiState state;
    public final ValueProvider navigator;
    public final byte kind;

    public ItemTwo(LoginUiState state, ValueProvider navigator, byte kind) {
        this.state = state;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String error = this.state.code;
            if (error != null) {
                // Each branch opens a replace group with its own key and the shared endGroup
                // closes it, so switching between error and no error replaces the banner's slots
                // instead of mixing them.
                composer.startReplaceGroup(-1932410651);
                ChannelScreens.errorBanner(error, null, null, composer, 0, 4);
            } else {
                composer.startReplaceGroup(-1932360218);
            }
            composer.endGroup();
            // The button sits outside the conditional groups, so it keeps its place whether or not
            // the banner shows.
            ConfirmDialogs.button(StringResources.stringResource(R.string.friends_sign_in, composer), null, true, null, this.navigator, composer, 0, 10);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

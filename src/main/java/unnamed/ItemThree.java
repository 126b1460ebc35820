/*
 * Composes an error banner row whose title and detail depend on kind, with navigator as its tap
 * action.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * A notice row over a list: kind 1, the error of a failed contacts load under a heading saying so;
 * kind 2, a message of the account service on its own. A tap runs navigator.
 */
public final class ItemThree implements ComposableFunction3 {
    public final String message;
    public final ValueProvider navigator;
    public final byte kind;

    public ItemThree(String message, ValueProvider navigator, byte kind) {
        this.message = message;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body may be skipped only when bit 4 of changed is set and bit 0 is clear.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            if (this.kind == 1) {
                // Kind 1 puts a fixed heading first and the message under it as detail; any other
                // kind, not only 2, shows the message as the title with no detail.
                ChannelScreens.errorBanner(StringResources.stringResource(R.string.people_load_failed, composer), this.message, this.navigator, composer, 0, 0);
            } else {
                ChannelScreens.errorBanner(this.message, null, this.navigator, composer, 0, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

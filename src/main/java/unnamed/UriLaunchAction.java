/*
 * Composable body that shows a button whose click handler is a UriLaunchHandler built from the
 * context, uri and state. The button is disabled while autoOpen is set.
 */
package unnamed;

import android.net.Uri;

public final class UriLaunchAction implements ComposableLambda {
    public final ActionCallback2 context;
    public final Uri uri;
    public final boolean autoOpen;
    public final MutableState callback;

    public UriLaunchAction(ActionCallback2 context, Uri uri, boolean autoOpen, MutableState callback) {
        this.context = context;
        this.uri = uri;
        this.autoOpen = autoOpen;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;

        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The non-short-circuit | runs both change checks every time. The handler is rebuilt
            // only when the context instance or uri changed or the remembered slot holds
            // SharedHolder.defaultStyle, so other recompositions keep the same handler.
            boolean changed = composer.changedInstance(this.context) | composer.changed(this.uri);
            MutableState mutableState = this.callback;

            Object sideEffect = composer.rememberedValue();
            if (changed || sideEffect == SharedHolder.defaultStyle) {
                sideEffect = new UriLaunchHandler(this.context, this.uri, mutableState, (byte) 0);
                composer.updateRememberedValue(sideEffect);
            }
            ComposableLambda content = AppUiUtils.buttonContent;
            boolean enabled;
            enabled = !this.autoOpen;
            Button.button((ValueProvider) sideEffect, null, enabled, null, null, null, content, composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

/*
 * A compose view bound to an Android Window. Its content lives in a mutable state that starts as
 * the default content, and setContent runs that content inside a restart group. When the group
 * ends with a recompose scope, the scope is given a ComposeRestarter so the same view can run
 * setContent again.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

public final class WindowComposeView extends AbstractComposeView implements WindowProvider {
    public final Window window;
    public final MutableState content;
    /**
     * Starts false and is returned by getShouldCreateCompositionOnAttachedToWindow.
     */
    public boolean shouldCreateComposition;

    public WindowComposeView(Context context, Window window) {
        super(context);
        this.window = window;
        this.content = StateFactoryKt.mutableStateOf(DefaultValues.defaultContent);
    }

    @Override
    public final void setContent(int i, Composer p2) {
        p2.startRestartGroup(576708319);
        // Uses 4 when the composer reports this view as changed and 2 otherwise, ORed with i. For
        // example, i of 0 with an unchanged view gives 2, so the second shouldExecute argument is
        // false.
        int flags = (p2.changed(this) ? 4 : 2) | i;
        if (p2.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ((ComposableLambda) this.content.getValue()).invoke(p2, 0);
        } else {
            p2.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = p2.endRestartGroup();
        if (recomposeScope != null) {
            // The restarter keeps this view and the original i, so the group can be composed again
            // later.
            recomposeScope.updateScope = new ComposeRestarter(this, i, (byte) 17);
        }
    }

    @Override // unnamed.WindowProvider
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override // unnamed.WindowProvider
    public final Window getHostWindow() {
        return this.window;
    }
}

/*
 * Creates its own composition on attach. When the view is attached with no composition yet and the
 * hook allows it, it passes a ComposeRestarter wrapping itself to setContent. That composes the
 * abstract setContent(changed, composer), and the composition check keeps a reattach from
 * composing again.
 */
package unnamed;

import android.content.Context;

/**
 * A compose view whose content is its own setContent(changed, composer): composed when the view
 * is attached to a window, if getShouldCreateCompositionOnAttachedToWindow() allows, and not yet
 * composed.
 */
public abstract class AbstractComposeView extends ComposeView {
    public AbstractComposeView(Context context) {
        super(context);
    }

    public abstract void setContent(int changed, Composer composer);

    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.composition == null && getShouldCreateCompositionOnAttachedToWindow()) {
            setContent(new ComposeRestarter(this, 0, (byte) 17));
        }
    }
}

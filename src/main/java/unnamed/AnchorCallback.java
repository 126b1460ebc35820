/*
 * One class covers several callbacks of a ScrollAnchor, each fixed by kind at construction: invoke
 * dispatches kinds 0 to 3, and dispose serves kind 4. The callbacks share the anchor's actionMode
 * and hideAction fields. Each field is cleared before it is acted on, so whichever path reaches an
 * action mode first finishes it, and the other finds null.
 */
package unnamed;

/**
 * A callback of a ScrollAnchor, the text toolbar that shows an ActionMode over its view, chosen
 * by kind (see invoke). Kind 3 is the anchor's disposable effect: it returns a kind 4 callback, which hides
 * the toolbar when the effect leaves the composition.
 */
public final class AnchorCallback implements ActionCallback2, Disposable {
    public final ScrollAnchor anchor;
    public final byte kind;

    public AnchorCallback(ScrollAnchor anchor, byte kind) {
        this.anchor = anchor;
        this.kind = kind;
    }

    /**
     * Kind 0 runs a change command of the anchor's state observer (a Runnable) on the view's
     * thread, at once when already there; kind 1 is told that the actions of the toolbar shown
     * for scope (an ActionCollector) changed: it sets them again and redraws the menu; kind 2
     * finishes the action mode shown.
     */
    @Override
    public final Object invoke(Object scope) {
        ScrollAnchor host = this.anchor;
        switch (this.kind) {
            case 0: {
                Runnable command = (Runnable) scope;
                android.os.Handler handler = host.view.getHandler();
                // A view with no handler also runs the command at once, on the calling thread.
                if (handler == null || handler.getLooper() == android.os.Looper.myLooper()) {
                    command.run();
                } else {
                    handler.post(command);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((ActionCollector) scope).update();
                android.view.ActionMode mode = host.actionMode;
                if (mode != null) {
                    mode.invalidate();
                    mode.invalidateContentRect();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                android.view.ActionMode mode = host.actionMode;
                // The field is cleared before finish is called, so anything finish triggers sees
                // no action mode.
                host.actionMode = null;
                if (mode != null) {
                    mode.finish();
                }
                return Unit.INSTANCE;
            }
            case 3:
                return new AnchorCallback(host, (byte) 4);
            default:
                // Kind 4 and any unknown kind cannot be invoked.
                throw new IllegalStateException("AnchorCallback kind " + this.kind);
        }
    }

    /** Runs the anchor's pending hide action and finishes the action mode it shows. */
    @Override
    public final void dispose() {
        // Every kind except 4 throws here.
        if (this.kind != 4) {
            throw new IllegalStateException("AnchorCallback kind " + this.kind);
        }
        ScrollAnchor host = this.anchor;
        // The hide action is taken out of its field before it runs, so a second dispose finds null
        // and does not run it again.
        Runnable hide = host.hideAction;
        host.hideAction = null;
        if (hide != null) {
            hide.run();
        }
        android.view.ActionMode mode = host.actionMode;
        host.actionMode = null;
        if (mode != null) {
            mode.finish();
        }
    }
}

package unnamed;

/**
 * A callback of a ScrollAnchor, the text toolbar that shows an ActionMode over its view, chosen
 * by kind. Kind 3 is the anchor's disposable effect: it returns a kind 4 callback, which hides
 * the toolbar when the effect leaves the composition.
 */
public final class AnchorCallback implements ActionCallback2, Disposable {
    public final ScrollAnchor anchor;
    public final byte kind;

    public AnchorCallback(ScrollAnchor anchor, byte kind) {
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        if (this.kind == 3) {
            return new AnchorCallback(this.anchor, (byte) 4);
        }
        throw new IllegalStateException("AnchorCallback kind " + this.kind);
    }

    /** Runs the anchor's pending hide action and finishes the action mode it shows. */
    @Override
    public final void dispose() {
        if (this.kind != 4) {
            throw new IllegalStateException("AnchorCallback kind " + this.kind);
        }
        ScrollAnchor host = this.anchor;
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

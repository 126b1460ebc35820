/*
 * Effect that swaps the popup's position provider and repositions the window; its dispose is
 * empty.
 */
package unnamed;

/**
 * Gives the popup a new position provider (kind 2) and moves its window by it; the popup keeps
 * the provider until the next one, so leaving has nothing to undo.
 */
public final class PopupPositionEffect implements ActionCallback2, Disposable {
    public final PopupWindowView popup;
    public final PositionProvider positionProvider;
    public final byte kind;

    public PopupPositionEffect(PopupWindowView popup, PositionProvider positionProvider, byte kind) {
        this.popup = popup;
        this.positionProvider = positionProvider;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // The provider is assigned before updatePosition so the move uses it. updatePosition
        // itself returns early until the anchor and the content size are both known.
        popup.positionProvider = positionProvider;
        popup.updatePosition();
        return this;
    }

    @Override
    public void dispose() {
    }
}

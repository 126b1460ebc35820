/*
 * Wraps an EntryStore. released is a flag that only the owner sets, and recycle empties the
 * store's display list.
 */
package unnamed;

/**
 * A layer that content is recorded into and drawn from; released once its owner gives it back.
 */
public final class DrawingLayer {
    public final EntryStore store;
    public boolean released;

    public DrawingLayer(EntryStore store) {
        this.store = store;
    }

    /** Drops the recorded drawing, so the layer holds no display list any more. */
    public final void recycle() {
        this.store.discardDisplayList();
    }
}

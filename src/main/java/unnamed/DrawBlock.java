/*
 * Wraps block as a callback taking an Object, casts that Object to a DrawScope and runs block on
 * it, returning Unit.
 */
package unnamed;

/**
 * A drawing step handed to a DrawCache; kind 14 draws behind the content by running block on
 * the DrawScope of each draw (the cache's node draws the content after it).
 */
public final class DrawBlock implements ActionCallback2 {
    public final ActionCallback2 block;
    public final byte kind;

    public DrawBlock(ActionCallback2 block, byte kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a DrawScope fails here with a ClassCastException.
        DrawScope scope = (DrawScope) obj;
        this.block.invoke(scope);
        return Unit.INSTANCE;
    }
}

/*
 * Draw callback of a modifier: it clips the canvas to the area's size and then draws the content
 * inside that clip. invoke does not consult kind; kind only decides equality and the hash.
 */
package unnamed;

/**
 * A draw step of a modifier, chosen by kind: 17 draws the content clipped to the bounds of its
 * area, so an icon never paints outside its box. Steps of one kind are equal.
 */
public final class ModifierLambda implements ActionCallback2 {
    public final byte kind;

    public ModifierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        long size = scope.getSize();
        // Saving first and restoring to that count afterwards keeps the clip from affecting
        // anything drawn after this content.
        int count = scope.canvas.save();
        // The packed size is unpacked into width and height, and the clip runs from (0, 0) to that
        // point.
        scope.canvas.clipRect(0.0F, 0.0F, DrawScope.unpackX(size), DrawScope.unpackY(size));
        scope.drawContent();
        scope.canvas.restoreToCount(count);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends on kind alone, so any two instances of one kind are interchangeable.
        return other instanceof ModifierLambda && ((ModifierLambda) other).kind == this.kind;
    }

    @Override
    public final int hashCode() {
        // The kind itself is the hash, matching equals.
        return this.kind;
    }
}

/*
 * A draw callback that stretches a drawable over the scope's full size, draws it onto the scope's
 * canvas and returns Unit like other callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Draws a drawable over the whole area of the DrawScope it is given, for a draw-behind modifier.
 * Kind 4 is the icon drawing of TaggedPolicy.DrawIconContent.
 */
public final class DrawableAction implements ActionCallback2 {
    public final Drawable drawable;
    public final byte kind;

    public DrawableAction(Drawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        long size = scope.getSize();
        // Bounds are reset on every call so the drawable follows size changes, and each float
        // dimension is rounded; e.g. 10.5 by 20.4 gives bounds 0,0,11,20.
        drawable.setBounds(0, 0, Math.round(DrawScope.unpackX(size)), Math.round(DrawScope.unpackY(size)));
        drawable.draw(scope.canvas);
        return Unit.INSTANCE;
    }
}

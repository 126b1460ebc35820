/*
 * A callback whose behaviour is chosen by kind. Only kind 5 is handled, and any other kind throws
 * IllegalStateException.
 */
package unnamed;

import android.graphics.Matrix;

/**
 * A function over a layout layer, chosen by kind. Kind 5 takes an android.graphics.Matrix and adds
 * the move from the layer's coordinates to the root's, so a text field's cursor and character
 * boxes can be reported to the input method in the hosting view's coordinates.
 */
public final class EditorStyle implements ActionCallback2 {
    public final Object target;
    public final byte kind;

    public EditorStyle(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 5: {
                Matrix matrix = (Matrix) arg;
                // The layer's origin mapped to the root gives the shift to add, and postTranslate
                // applies it after the matrix's existing transform; e.g. an origin at root (16,
                // 120) moves local (4, 4) to (20, 124).
                long origin = ((Coordinator) this.target).localToRoot(0L);
                matrix.postTranslate(DrawScope.unpackX(origin), DrawScope.unpackY(origin));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("EditorStyle kind " + this.kind);
        }
    }
}

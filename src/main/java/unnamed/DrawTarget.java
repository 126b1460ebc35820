/*
 * Gives drawing code a view of one DrawScope. canvas and packedSize read from the scope, while
 * rotate and scale change the scope's canvas directly, so they stack on whatever transform is
 * already there. transform points back at the same object, so target.transform.rotate and
 * target.rotate do the same thing.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * The canvas a DrawScope draws on and the transform (rotate) that applies to what is drawn on
 * it next; save the canvas before a transform and restore it after.
 */
public final class DrawTarget {
    public final DrawScope scope;
    /** The transform of this target, which is the target itself. */
    public final DrawTarget transform = this;

    public DrawTarget(DrawScope scope) {
        this.scope = scope;
    }

    public Canvas canvas() {
        return scope.canvas;
    }

    /** The size of the area drawn in, packed. */
    public long packedSize() {
        return scope.getSize();
    }

    /** Rotates what is drawn next by degrees clockwise around pivot (a packed offset). */
    public void rotate(float degrees, long pivot) {
        // pivot is unpacked with DrawScope's packing, x high and y low.
        scope.canvas.rotate(degrees, DrawScope.unpackX(pivot), DrawScope.unpackY(pivot));
    }

    /** Scales what is drawn next by scaleX and scaleY around pivot (a packed offset). */
    public void scale(float scaleX, float scaleY, long pivot) {
        scope.canvas.scale(scaleX, scaleY, DrawScope.unpackX(pivot), DrawScope.unpackY(pivot));
    }
}
